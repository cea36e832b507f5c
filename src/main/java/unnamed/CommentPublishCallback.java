/*
 * Relays the outcome of a comment submission from the request task to whichever handler the shared
 * manager holds at that moment; each event is dropped when no handler is set.
 */
package unnamed;

import cn.com.wo.http.result.AddCommentResult;
import cn.com.wo.http.result.BaseResult;

final class CommentPublishCallback implements RequestCallback2 {
	private CommentPublishManager manager;

	CommentPublishCallback(CommentPublishManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onStart() {
		if (manager.listener != null) {
			manager.listener.refreshFile();
		}
	}

	@Override
	public final void onSuccess(BaseResult result) {
		AddCommentResult rst = (AddCommentResult) result;
		if (manager.listener != null) {
			// The text is read from the manager's cache at success time, so a second submit before
			// this one returns has already replaced it.
			manager.listener.onCommentAdded(manager.commentText, rst.getCommentid(), rst);
		}
	}

	@Override
	public final void onFailure(String resultCode,
									 String resultMessage) {
		if (manager.listener != null) {
			manager.listener.showError(resultMessage);
		}
	}

	@Override
	public final void onCancel() {
		if (manager.listener != null) {
			manager.listener.showError("取消请求");
		}
	}
}
