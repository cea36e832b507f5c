/*
 * Handles pull-to-refresh on the voucher list by marking the activity as refreshing and reloading
 * its data.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.telnonor.activity.MyCardVoucherActivity;

/**
 * MyCardVoucherActivity刷新监听
 * 
 */
public final class CardVoucherRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	private MyCardVoucherActivity activity;

	public CardVoucherRefreshListener(MyCardVoucherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Set before loadData so the request callback clears the adapter and ends the
		// pull-to-refresh.
		activity.needRefresh = true;
		activity.loadData();
	}

}
