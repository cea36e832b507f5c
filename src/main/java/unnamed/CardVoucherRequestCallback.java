/*
 * Handles the voucher list request for MyCardVoucherActivity, keeping its isLoading flag, adapter
 * and footer in step with the request's start, success, failure or cancel. The activity's
 * needRefresh flag picks the mode: a pull-to-refresh empties the adapter before adding the new
 * items and ends the refresh view, while a paged load appends and uses the footer for progress and
 * errors.
 */
package unnamed;

import android.content.Intent;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.MyCardVoucherResult;
import cn.com.wo.http.result.MyCardVoucherResult.CardVoucherBean;

import com.telnonor.activity.MyCardVoucherActivity;

import java.util.List;

/**
 * 异步请求回调
 */
public final class CardVoucherRequestCallback implements RequestCallback2 {
	private MyCardVoucherActivity activity;

	public CardVoucherRequestCallback(MyCardVoucherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		activity.isLoading = true;
		// The footer spinner is shown only for paged loads, not during a pull-to-refresh.
		if (!activity.needRefresh) {
			MyCardVoucherActivity.getFooterLoader(activity).showLoading();
		}
	}

	@Override
	public final void onSuccess(BaseResult body) {
		MyCardVoucherResult result = (MyCardVoucherResult) body;
		List<CardVoucherBean> dataList = result.getList();

		activity.isLoading = false;
		if (activity.needRefresh) {
			activity.needRefresh = false;
			MyCardVoucherActivity.getRefreshList(activity).onRefreshComplete();
			// Clearing only when refreshing makes a refresh replace the list, while a paged load
			// appends to it.
			MyCardVoucherActivity.getAdapter(activity).clear();
		}
		if (dataList != null) {
			MyCardVoucherActivity.getAdapter(activity).addItems(dataList);
		}
		activity.sendBroadcast(new Intent("action_kaquan_readed"));
		
		// Checks the adapter's total count after appending, so an empty page after earlier pages
		// still hides the footer; no-data shows only when the whole list is empty.
		if (MyCardVoucherActivity.getAdapter(activity).getCount() > 0) {
			MyCardVoucherActivity.getFooterLoader(activity).hide();
		} else {
			MyCardVoucherActivity.getFooterLoader(activity).showNoData();
		}

	}

	@Override
	public final void onFailure(String code, String msg) {
		activity.isLoading = false;
		if (activity.needRefresh) {
			activity.needRefresh = false;
			MyCardVoucherActivity.getRefreshList(activity).onRefreshComplete();
			ToastUtils.show(activity.mContext, "数据刷新失败！", false);
		} else {
			// A failure on page 1 passes true to showReload, and a failure on any later page
			// passes false.
			if (MyCardVoucherActivity.getRequest(activity).getPage() == 1)
				MyCardVoucherActivity.getFooterLoader(activity).showReload(
						true);
			else
				MyCardVoucherActivity.getFooterLoader(activity).showReload(
						false);
		}
	}

	@Override
	public final void onCancel() {
		activity.isLoading = false;
		MyCardVoucherActivity.getFooterLoader(activity).hide();
	}
}
