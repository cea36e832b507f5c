/*
 * Retry click for the collection list: it rewinds the request by one page with previousPage and
 * then calls loadMore. The rewind must come first so that loadMore starts from the earlier page.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.MyCollectionActivity;

public final class MyCollectionClickListener implements View.OnClickListener {
	private MyCollectionActivity activity;

	public MyCollectionClickListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MyCollectionActivity.getRequest(activity).previousPage();
		activity.loadMore();
		
	}

}
