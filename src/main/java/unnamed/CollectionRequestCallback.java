/*
 * Handles the collection list request for MyCollectionActivity, keeping its isLoading flag,
 * refreshing flag, adapter and footer in step. A refresh is tracked by the activity's refreshing
 * flag and replaces the items through setItems, while a paged load appends. After each success the
 * footer shows either the no-data view or the list, checkHasMore runs when items exist, and a
 * delayed task is posted to the activity's handler.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetCollectionResult;
import cn.com.wo.http.result.GetCollectionResult$ColBean;

import com.telnonor.activity.MyCollectionActivity;

import java.util.List;

/**
 * 网络请求回调
 * 
 */
public final class CollectionRequestCallback implements RequestCallback2 {

	private MyCollectionActivity activity;

	public CollectionRequestCallback(MyCollectionActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void onStart() {
		activity.isLoading = true;
		// The footer spinner is shown only for paged loads, not while refreshing.
		if (!MyCollectionActivity.isRefreshing(activity)) {
			MyCollectionActivity.getFooterLoader(activity).showLoading();
		}

	}

	@Override
	public final void onSuccess(BaseResult body) {
		GetCollectionResult result = (GetCollectionResult) body;
		List<GetCollectionResult$ColBean> tempList = result.getCollist();

		// A null list leaves the adapter unchanged but still ends a refresh.
		if (tempList != null) {
			if (MyCollectionActivity.isRefreshing(activity)) {
				MyCollectionActivity.setRefreshing(activity, false);
				MyCollectionActivity.getAdapter(activity).setItems(tempList);
				MyCollectionActivity.getRefreshList(activity).onRefreshComplete();
			} else
				MyCollectionActivity.getAdapter(activity).addItems(tempList);
		} else if (MyCollectionActivity.isRefreshing(activity)) {
			MyCollectionActivity.setRefreshing(activity, false);
			MyCollectionActivity.getRefreshList(activity).onRefreshComplete();
		}
		// Judged on the whole adapter, so a null or empty page after earlier pages still shows the
		// list and checks for more.
		if (MyCollectionActivity.getAdapter(activity).getCount() == 0) {
			MyCollectionActivity.getFooterLoader(activity).showNoDataHidingView(
					MyCollectionActivity.getRefreshList(activity));

		} else {
			MyCollectionActivity.getFooterLoader(activity).showViewOnly(
					MyCollectionActivity.getRefreshList(activity));
			activity.checkHasMore();
		}
		AppUtils.updateListView(MyCollectionActivity.getListView(activity), 10000);
		// The activity's delayed task runs 100 ms later on its handler.
		MyCollectionActivity.getHandler(activity).postDelayed(
				MyCollectionActivity.getDelayedTask(activity), 100);
		// On success isLoading is cleared last, after the list and footer are updated, whereas
		// onFailure clears it first.
		activity.isLoading = false;

	}

	@Override
	public final void onFailure(String code, String msg) {
		activity.isLoading = false;
		if (MyCollectionActivity.isRefreshing(activity)) {
			MyCollectionActivity.setRefreshing(activity, false);
			MyCollectionActivity.getRefreshList(activity).onRefreshComplete();
			ToastUtils.show(activity.mContext, "数据刷新失败！", false);
		} else {
			// A failure on page 1 passes true to showReload, and a failure on any later page
			// passes false.
			if (MyCollectionActivity.getRequest(activity).getPage() == 1) {
				MyCollectionActivity.getFooterLoader(activity).showReload(
						true);
			} else {
				MyCollectionActivity.getFooterLoader(activity).showReload(
						false);
			}
		}
	}

	@Override
	public final void onCancel() {
		MyCollectionActivity.getFooterLoader(activity).hide();
		activity.isLoading = false;
	}
}
