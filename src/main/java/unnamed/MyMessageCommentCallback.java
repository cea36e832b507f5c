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
		if (!activity.isLoading()) {
			activity.getFooterLoader().showLoading();
		}
		activity.isLoading = true;

	}

	@Override
	public void onSuccess(BaseResult result) {
		// When data arrives, a refresh clears the flag, ends the pull and replaces the rows;
		// paging appends. A null list changes no rows but still ends a refresh.
		List<CommentBean> comments = ((GetReplyToMeResult) result).getList();
		if (comments != null) {
			if (activity.isLoading()) {
				activity.setLoading(false);
				activity.getRefreshListView().onRefreshComplete();
				activity.getAdapter().setItems(comments);
			} else
				activity.getAdapter().addItems(comments);
			activity.getFooterLoader().hide();
		} else if (activity.isLoading()) {
			activity.setLoading(false);
			activity.getRefreshListView().onRefreshComplete();
		}
		// The footer follows the total row count, so zero rows shows the empty state even after a
		// null list.
		if (activity.getAdapter().getCount() == 0) {
			activity.getFooterLoader().showNoData();
		} else {
			activity.getFooterLoader().hide();
		}
		activity.isLoading = false;

	}

	@Override
	public void onFailure(String errorCode, String errorMessage) {
		activity.isLoading = false;
		// A failed refresh clears the refreshing flag, ends the pull and shows a toast; the footer
		// stays as it is.
		if (activity.isLoading()) {
			activity.setLoading(false);
			activity.getRefreshListView().onRefreshComplete();
			ToastUtils.show(activity.mContext, "数据刷新失败！", false);

		} else {
			// A paging failure on page 1 is reported apart from one on a later page.
			if (activity.getRequest().getPage() == 1) {
				activity.getFooterLoader().showReload(true);
			} else {
				activity.getFooterLoader().showReload(false);
			}
		}

	}

	@Override
	public void onFinish() {
		activity.isLoading = false;
		activity.getFooterLoader().hide();

	}

}
