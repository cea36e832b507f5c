/*
 * HTTP callback for the message list that drives the footer loader and the adapter through one
 * request. onSuccess replaces or appends the notification rows, ends a pending pull-to-refresh,
 * broadcasts action_message_readed, hides the footer and starts growing the list. onFailure shows
 * a reload footer whose argument depends on which page failed.
 */
package unnamed;

import android.content.Intent;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetNotifysResult;
import cn.com.wo.http.result.GetNotifysResult.NotifyBean;

import com.telnonor.activity.MyMessageActivity;

import java.util.List;

public final class MyMessageCallback implements HttpCallback {
	private MyMessageActivity activity;

	public MyMessageCallback(MyMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.isLoading = true;
		// The public isLoading field set above and the isLoading() method are separate, and the
		// footer spinner depends only on the method.
		if (!activity.isLoading()) {
			activity.getFooterLoader().showLoading();

		}

	}

	@Override
	public void onSuccess(BaseResult result) {
		activity.isLoading = false;
		List<NotifyBean> comments = ((GetNotifysResult) result).getNotifylist();
		if (comments != null) {

			// Rows are replaced when isLoading() is true and appended otherwise; the
			// pull-to-refresh listener calls setLoading(true) before loadPage.
			if (activity.isLoading())
				activity.getAdapter().setItems(comments);
			else
				activity.getAdapter().addItems(comments);
		}

		// Only a refresh resets setLoading and ends the pull indicator.
		if (activity.isLoading()) {
			activity.setLoading(false);
			activity.getRefreshListView().onRefreshComplete();
		}
		activity.sendBroadcast(new Intent("action_message_readed"));

		activity.getFooterLoader().hide();

		// Sets the list height to 10000 and posts the add-listener task after 100 ms;
		// MyMessageLoadMoreRunnable reposts the same task while rows are still missing.
		AppUtils.setViewHeight(activity.getListView(), 10000);
		activity.getHandler().postDelayed(activity.getAddListenerTask(), 100);

	}

	@Override
	public void onFailure(String errorCode, String errorMessage) {
		activity.isLoading = false;
		// showReload receives true only when page 1 failed.
		if (activity.getRequest().getPage() == 1) {
			activity.getFooterLoader().showReload(true);
		} else {
			activity.getFooterLoader().showReload(false);
		}

	}

	@Override
	public void onFinish() {
		activity.isLoading = false;
		activity.getFooterLoader().hide();

	}

}
