package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetCommentToOtherResult.CommentBean;
import cn.com.wo.http.result.GetReplyToMeResult;

import com.telnonor.activity.MyMessageReplyToMeActivity;

import java.util.List;

public final class MyMessageReplyCallback implements HttpCallback {

	private MyMessageReplyToMeActivity activity;

	public MyMessageReplyCallback(MyMessageReplyToMeActivity activity) {
		this.activity = activity;
	}

	/**
	 * The footer shows loading only while paging, not during pull-to-refresh.
	 */
	@Override
	public void onStart() {
		if (!MyMessageReplyToMeActivity.isRefreshing(activity)) {
			MyMessageReplyToMeActivity.getFooterLoader(activity).showLoading();
		}
		activity.isLoading = true;
	}

	@Override
	public void onSuccess(BaseResult result) {
		// When data arrives, a refresh clears the flag, ends the pull and replaces the rows;
		// paging appends. A null list leaves both the rows and the flag unchanged.
		List<CommentBean> comments = ((GetReplyToMeResult) result).getList();
		if (comments != null) {
			if (MyMessageReplyToMeActivity.isRefreshing(activity)) {
				MyMessageReplyToMeActivity.setRefreshing(activity, false);
				MyMessageReplyToMeActivity.getRefreshListView(activity).onRefreshComplete();
				MyMessageReplyToMeActivity.getAdapter(activity).replaceData(comments);
			} else
				MyMessageReplyToMeActivity.getAdapter(activity).appendData(comments);

		}
		// The footer follows the total row count: zero rows shows the empty state.
		if (MyMessageReplyToMeActivity.getAdapter(activity).getCount() == 0) {
			MyMessageReplyToMeActivity.getFooterLoader(activity).showEmpty();
		} else {
			MyMessageReplyToMeActivity.getFooterLoader(activity).showNormal();
		}
		activity.isLoading = false;

	}

	@Override
	public void onFailure(String errorCode, String errorMessage) {
		activity.isLoading = false;
		// A refresh failure ends the pull and shows a toast. A paging failure reports page 1 apart
		// from later pages.
		if (MyMessageReplyToMeActivity.isRefreshing(activity)) {
			MyMessageReplyToMeActivity.getRefreshListView(activity).onRefreshComplete();
			ToastUtils.show(activity.mContext, "数据刷新失败！", false);
		} else {
			if (MyMessageReplyToMeActivity.getRequest(activity).getPage() == 1) {
				MyMessageReplyToMeActivity.getFooterLoader(activity).showError(true);
			} else {
				MyMessageReplyToMeActivity.getFooterLoader(activity).showError(false);
			}
		}

	}

	@Override
	public void onFinish() {
		activity.isLoading = false;
		MyMessageReplyToMeActivity.getFooterLoader(activity).showNormal();

	}

}
