/*
 * HTTP callback for the replies-to-me list. onStart shows the footer spinner unless a refresh is
 * pending, then marks the activity busy. onSuccess updates the adapter and footer, and onFailure
 * either ends a failed refresh with a toast or offers a reload from the footer.
 */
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

	@Override
	public void onStart() {
		// The spinner is skipped while isLoading() is true, which is the pull-to-refresh case.
		if (!activity.isLoading()) {
			activity.getFooterLoader().showLoading();
		}
		activity.isLoading = true;
	}

	@Override
	public void onSuccess(BaseResult result) {
		// When data arrives, a refresh clears the flag, ends the pull and replaces the rows;
		// paging appends. A null list leaves the rows unchanged but still ends a refresh.
		List<CommentBean> comments = ((GetReplyToMeResult) result).getList();
		if (comments != null) {
			if (activity.isLoading()) {
				activity.setLoading(false);
				activity.getRefreshListView().onRefreshComplete();
				activity.getAdapter().setItems(comments);
			} else
				activity.getAdapter().addItems(comments);

		} else if (activity.isLoading()) {
			activity.setLoading(false);
			activity.getRefreshListView().onRefreshComplete();
		}
		// The footer depends on the total row count after the update: 0 rows shows the no-data
		// footer, and any other count hides it. An empty later page therefore still hides the
		// footer when earlier rows exist.
		if (activity.getAdapter().getCount() == 0) {
			activity.getFooterLoader().showNoData();
		} else {
			activity.getFooterLoader().hide();
		}
		// The busy field is cleared only after the adapter and footer have been updated.
		activity.isLoading = false;

	}

	@Override
	public void onFailure(String errorCode, String errorMessage) {
		activity.isLoading = false;
		// This tests isLoading(), not the field cleared just above, so a failed pull-to-refresh
		// takes the toast branch.
		if (activity.isLoading()) {
			activity.setLoading(false);
			activity.getRefreshListView().onRefreshComplete();
			ToastUtils.show(activity.mContext, "数据刷新失败！", false);
		} else {
			// showReload receives true when page 1 failed and false for later pages.
			if (activity.getRequest().getPage() == 1) {
				activity.getFooterLoader().showReload(true);
			} else {
				activity.getFooterLoader().showReload(false);
			}
		}

	}

	@Override
	public void onFinish() {
		// Clears the busy field and hides the footer without any condition.
		activity.isLoading = false;
		activity.getFooterLoader().hide();

	}

}
