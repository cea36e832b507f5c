/*
 * Triggers the next page load for MyCardVoucherActivity when its list is scrolled to the end,
 * unless the footer loader is in the Reload state.
 */
package unnamed;

import com.telnonor.activity.MyCardVoucherActivity;

/**
 * MyCardVoucherActivity的滚动监听
 * 
 */
public final class CardVoucherLoadCallback implements ScrollEndListener {

	private MyCardVoucherActivity activity;

	public CardVoucherLoadCallback(MyCardVoucherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollEnd() {
		if (MyCardVoucherActivity.getFooterLoader(activity).state != PageState.Reload) {
			activity.loadMore();
		}
	}
}
