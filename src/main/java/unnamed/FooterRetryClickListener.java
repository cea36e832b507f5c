/*
 * Reload button handler for the collection grid.
 */
package unnamed;

import android.view.View;

final class FooterRetryClickListener implements View.OnClickListener {
	private MvCollectionFragment fragment;

	FooterRetryClickListener(MvCollectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// Steps the page back first, because loadNextPage advances it before executing, so the
		// failed page is requested again.
		fragment.request.previousPage();
		fragment.loadNextPage();
	}
}
