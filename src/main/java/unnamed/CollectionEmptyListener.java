/*
 * After a successful deletion, checks whether the activity's collection adapter holds no entries
 * and, if so, has its footer loader show the no-data view over the refresh list.
 */
package unnamed;

import com.telnonor.activity.MyCollectionActivity;

public class CollectionEmptyListener {
	public final MyCollectionActivity activity;
	
	public CollectionEmptyListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	public void reloadIfEmpty() {
		if (MyCollectionActivity.getAdapter(this.activity).getCount() == 0)
			MyCollectionActivity.getFooterLoader(this.activity).showNoDataHidingView(MyCollectionActivity.getRefreshList(this.activity));
	}
}
