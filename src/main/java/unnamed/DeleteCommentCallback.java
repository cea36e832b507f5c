/*
 * Request callback for deleting a comment, bracketed by the panel's shared loading popup. On
 * success it removes the comment from the page by calling the page's JavaScript delComment with
 * the panel's levelId and parentId.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;

final class DeleteCommentCallback implements RequestCallback2 {
	private ArticleActionPanel owner;

	DeleteCommentCallback(ArticleActionPanel target) {
		this.owner = target;
	}

	@Override
	public void onStart() {
		owner.popupHelper = AppUtils.showLoading(owner.context, owner.popupHelper);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onSuccess(BaseResult baseResult) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("javascript:delComment(").append(owner.levelId).append(",").append(owner.parentId).append(")");
		owner.webView.loadUrl(buffer.toString());
		// Only a parentId of 1 lowers the panel's clickCount. dismissLoading also runs on failure
		// and finish, so the popup closes whichever way the request ends.
		if (owner.parentId == 1) {
			owner.clickCount--;
		}
		ToastUtils.show(owner.context, "删除成功", true);
		AppUtils.dismissLoading(owner.popupHelper);
	}

	@Override
	public void onFailure(String errorCode, String errorMessage) {
		ToastUtils.show(owner.context, errorMessage, false);
		AppUtils.dismissLoading(owner.popupHelper);
	}

	@Override
	public void onFinish() {
		AppUtils.dismissLoading(owner.popupHelper);
	}
}
