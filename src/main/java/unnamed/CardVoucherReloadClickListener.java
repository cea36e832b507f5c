/*
 * Retries the voucher list after a failure: a click resets the request to page 1 and calls
 * loadMore.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.MyCardVoucherActivity;

/**
 * MyCardVoucherActivity重新加载的点击监听
 * 
 */
public final class CardVoucherReloadClickListener implements
		View.OnClickListener {
	private MyCardVoucherActivity activity;

	public CardVoucherReloadClickListener(
			MyCardVoucherActivity myCardVoucherActivity) {
		this.activity = myCardVoucherActivity;
	}

	@Override
	public final void onClick(View v) {
		// Restarts from the first page rather than from the page that failed.
		MyCardVoucherActivity.getRequest(activity).setPage(1);
		activity.loadMore();
	}
}
