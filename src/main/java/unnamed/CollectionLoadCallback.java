/*
 * Triggers the next page load for MyCollectionActivity when its list is scrolled to the end,
 * unless the footer loader is in the Reload state.
 */
package unnamed;

import com.telnonor.activity.MyCollectionActivity;

/**
 * MyCollectionActivity的滚动监听
 * 
 */
public final class CollectionLoadCallback implements ScrollEndListener {
	private MyCollectionActivity activity;

	public CollectionLoadCallback(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollEnd() {
		if (MyCollectionActivity.getFooterLoader(activity).state != PageState.Reload)
			activity.loadMore();

	}
}
