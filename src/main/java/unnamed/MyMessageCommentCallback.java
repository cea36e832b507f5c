package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetCommentToOtherResult.CommentBean;
import cn.com.wo.http.result.GetReplyToMeResult;

import com.telnonor.activity.MyMessageCommentToMeActivity;

import java.util.List;

public final class MyMessageCommentCallback implements HttpCallback {
	private MyMessageCommentToMeActivity activity;

	public MyMessageCommentCallback(MyMessageCommentToMeActivity activity) {
		this.activity = activity;
	}

	/**
	 * The footer shows loading only while paging, not during pull-to-refresh.
	 */
	@Override
	public void onStart() {
		if (!MyMessageCommentToMeActivity.isRefreshing(activity)) {
			MyMessageCommentToMeActivity.getFooterLoader(activity).showLoading();
		}
		activity.isLoading = true;

	}

	@Override
	public void onSuccess(BaseResult result) {
		// When data arrives, a refresh clears the flag, ends the pull and replaces the rows;
		// paging appends. A null list changes no rows and leaves the refreshing flag set.
		List<CommentBean> comments = ((GetReplyToMeResult) result).getList();
		if (comments != null) {
			if (MyMessageCommentToMeActivity.isRefreshing(activity)) {
				MyMessageCommentToMeActivity.setRefreshing(activity, false);
				MyMessageCommentToMeActivity.getRefreshListView(activity).onRefreshComplete();
				MyMessageCommentToMeActivity.getAdapter(activity).replaceData(comments);
			} else
				MyMessageCommentToMeActivity.getAdapter(activity).appendData(comments);
			MyMessageCommentToMeActivity.getFooterLoader(activity).showNormal();
		}
		// The footer follows the total row count, so zero rows shows the empty state even after a
		// null list.
		if (MyMessageCommentToMeActivity.getAdapter(activity).getCount() == 0) {
			MyMessageCommentToMeActivity.getFooterLoader(activity).showEmpty();
		} else {
			MyMessageCommentToMeActivity.getFooterLoader(activity).showNormal();
		}
		activity.isLoading = false;

	}

	@Override
	public void onFailure(String errorCode, String errorMessage) {
		activity.isLoading = false;
		// A failed refresh only ends the pull and shows a toast; the footer and the refreshing
		// flag stay as they are.
		if (MyMessageCommentToMeActivity.isRefreshing(activity)) {
			MyMessageCommentToMeActivity.getRefreshListView(activity).onRefreshComplete();
			ToastUtils.show(activity.mContext, "数据刷新失败！", false);

		} else {
			// A paging failure on page 1 is reported apart from one on a later page.
			if (MyMessageCommentToMeActivity.getRequest(activity).getPage() == 1) {
				MyMessageCommentToMeActivity.getFooterLoader(activity).showError(true);
			} else {
				MyMessageCommentToMeActivity.getFooterLoader(activity).showError(false);
			}
		}

	}

	@Override
	public void onFinish() {
		activity.isLoading = false;
		MyMessageCommentToMeActivity.getFooterLoader(activity).showNormal();

	}

}
