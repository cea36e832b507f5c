package unnamed;

import com.mivarix.wofansclient.R;

import android.util.Log;

import cn.com.wo.http.result.AlbumListResult;
import cn.com.wo.http.result.AlbumListResult$Album;
import cn.com.wo.http.result.BaseResult;

import com.telnonor.application.WoFansApplication;

import java.util.List;

final class ImageSearchCallback implements  RequestCallback2 {
	ImageSearchCallback(ImageSearchFragment imageSearchFragment) {
		fragment = imageSearchFragment;
		lastResult = null;
	}

	private ImageSearchFragment fragment;
	private BaseResult lastResult;

	@Override
	public final void onStart() {
		fragment.loading3 = true;
		if (fragment.refreshing) {
			lastResult = null;
		} else {
			// 显示加载中界面
			fragment.statusView.showLoading();
			// 加载缓存数据
			lastResult = ResultCache.getInstance().loadResult(fragment.searchRequest, fragment.searchRequest.buildParams());
			if (lastResult != null) {
				onSuccess(lastResult);
				fragment.refreshing = true;
			}
		}

	}

	@Override
	public final void onFinish() {
		fragment.loading3 = false;
		fragment.statusView.hide();
	}

	@Override
	public final void onSuccess(BaseResult result) {
		fragment.loading3 = false;

		AlbumListResult tempResult = (AlbumListResult) result;
		List<AlbumListResult$Album> listInfos = tempResult.getList();
		// 填充数据
		if (listInfos != null && listInfos.size() > 0) {
			if (fragment.refreshing) {
				fragment.photoAdapter.setItems(listInfos);
			} else {
				fragment.photoAdapter.addItems(listInfos);
			}
			int height = AppUtils.getHeaderHeight(fragment.refreshGridView, fragment.count);
			Log.v("Tag", "setPullToRefreshGridViewHeight " + String.valueOf(height) + " mMinHeaderheight " + fragment.count);
			fragment.statusView.showViewOnly(fragment.refreshGridView);
		}

		if (fragment.photoAdapter.getCount() <= 0) {
			fragment.statusView.showNoDataAtHeight(fragment.refreshGridView, fragment.count);
		} else {
			fragment.hasMore();
		}
		// 如果是刷新动作,则将刷新中设为false
		if (fragment.refreshing) {
			fragment.refreshGridView.onRefreshComplete();
            fragment.refreshing = false;
		}
	}

	@Override
	public final void onFailure(String errorCode, String message) {
		fragment.loading3 = false;
		if (fragment.refreshing) {
			fragment.refreshing = false;
			fragment.refreshGridView.onRefreshComplete();
			fragment.stateListener.onValueChanged(WoFansApplication.getInstance().getResources().getString(R.string.my_pull_up), false, fragment.offset);
		} else {
			if (fragment.searchRequest.getPage() == 1)
				fragment.statusView.showReload(true);
			else
				fragment.statusView.showReload(false);
		}
	}
}
