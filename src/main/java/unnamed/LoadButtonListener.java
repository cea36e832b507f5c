/*
 * Reload button. At page 0 it reloads everything as a refresh. Otherwise it steps back one page so
 * that loadMore requests the same page again, for example 3 to 2 and back to 3.
 */
package unnamed;

import android.view.View;

final class LoadButtonListener implements View.OnClickListener {
	private FansRankFragment fragment;
	
	LoadButtonListener(FansRankFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		if(fragment.currWeekRequest.getPage() == 0) {
			fragment.refreshing = true;
			fragment.loadData(true);
		} else {
			fragment.currWeekRequest.previousPage();
			fragment.loadMore();
		}
	}
}
