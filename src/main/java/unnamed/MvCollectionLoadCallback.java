/*
 * Applies collection-list responses to MvCollectionFragment, using its refreshing flag to choose
 * between replacing and appending items, and keeps its loading flag and state layout in step with
 * each request. On a non-refresh start it first shows any result cached by ResultCache for the
 * same request and parameters.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.MvColListResult;

import com.telnonor.application.WoFansApplication;

import java.util.List;

final class MvCollectionLoadCallback implements RequestCallback2 {
	private MvCollectionFragment fragment;
	private BaseResult lastResult;

	MvCollectionLoadCallback(MvCollectionFragment fragment) {
		this.fragment = fragment;
		lastResult = null;
	}

	@Override
	public final void onStart() {
		fragment.loading = true;
		// A refresh skips the cache and the loading view. Otherwise a cached hit is shown at once
		// and refreshing is then set, so the live response that follows replaces the cached items
		// instead of adding to them.
		if (fragment.refreshing) {
            lastResult = null;
        } else {
            fragment.stateLayout.showLoading();
            lastResult = ResultCache.getInstance().loadResult(fragment.request, fragment.request.buildParams());
            if (lastResult != null) {
                onSuccess(lastResult);
                fragment.refreshing = true;
            }
        }
	}

	@Override
	public final void onSuccess(BaseResult baseResult) {
        /* 根据请求状态不同 展示不同的内容 提示*/
		List<MvColListResult.MVCol> data = ((MvColListResult) baseResult).getList();
		if (data != null && data.size() > 0) {
            /* 将当前的视频列表数据更新到Adapter中*/
			if (fragment.refreshing) {
				fragment.refreshing = false;
                /* 用新数据刷新listView*/
				fragment.adapter.setItems(data);
				fragment.refreshView.onRefreshComplete();
			} else {
				fragment.adapter.addItems(data);
			}

			// Applies the height passed to the fragment as indexPageOffset.
			AppUtils.setViewHeight(fragment.refreshView, fragment.count);
			fragment.stateLayout.showViewOnly(fragment.refreshView);
		} else if (fragment.refreshing) {
			fragment.refreshing = false;
			fragment.refreshView.onRefreshComplete();
		}

        /* 结果为空的时候 显示无数据消息*/
		if (fragment.adapter.getCount() <= 0) {
            fragment.stateLayout.showNoDataAtHeight(fragment.refreshView, fragment.count);
        } else {
			// With items present, hasMorePages is called only for its effect on the state layout;
			// its result is ignored.
			fragment.hasMorePages();
		}
		fragment.loading = false;
	}


	@Override
	public final void onFailure(String errorCode, String message) {
		fragment.loading = false;
		if (fragment.refreshing) {
			fragment.refreshing = false;
			fragment.refreshView.onRefreshComplete();
			// A failed refresh leaves the list as it was and only reports the failure text to the
			// state listener with the tab index.
			String message1 = WoFansApplication.getInstance().getResources().getString(R.string.refresh_fail);
			fragment.stateListener.onValueChanged(message1, false, fragment.offset);
		} else {
			// The reload variant depends on whether the first page failed or a later one.
			if (fragment.request.getPage() == 1) {
				// Show Reload Button
				fragment.stateLayout.showReload(true);
			} else {
				fragment.stateLayout.showReload(false);
			}
		}
	}

	@Override
	public final void onCancel() {
        fragment.stateLayout.hide();
		fragment.loading = false;
	}
}
