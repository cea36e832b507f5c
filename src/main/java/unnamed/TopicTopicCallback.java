/*
 * Handles the add-topic response for TopicUploader.start. On start it clears owner.message. On
 * success it records the new topic id and the server message. Failure and cancellation report
 * onPublishFailed.
 */
package unnamed;

import cn.com.wo.http.result.AddTopicResult;
import cn.com.wo.http.result.BaseResult;

// 话题上传回调类
final class TopicTopicCallback implements RequestCallback2 {

	// 相关文件
	private TopicUploader owner;

	// 构造函数
	TopicTopicCallback(TopicUploader context) {
		owner = context;
	}

	// 请求开始事件
	@Override
	public final void onStart() {
		if (owner.listener != null) {
			owner.listener.refreshFile();
		}
		owner.message = "";
	}

	// 请求成功回调
	@Override
	public final void onSuccess(BaseResult result) {
		// The result must be an AddTopicResult, otherwise this cast throws.
		owner.topicId = ((AddTopicResult) result).getTopicid();
		owner.message = result.getResultmsg();
		// totalPages holds the hasPic value given to start. Above 0 the picture uploads begin;
		// otherwise success is reported at once.
		if (owner.totalPages > 0) {
			owner.uploadNext(owner.topicId);
		} else {
			AppUtils.dismissLoading(null);

			if (owner.listener != null) {
				owner.listener.onPublishSuccess(owner.message);
			}
		}
	}

	// 出错回调
	@Override
	public final void onFailure(String errorCode, String errorMessage) {
		AppUtils.dismissLoading(null);
		if (owner.listener != null) {
			owner.listener.onPublishFailed(errorMessage);
		}
	}

	@Override
	public final void onCancel() {
		AppUtils.dismissLoading(null);
		if (owner.listener != null) {
			owner.listener.onPublishFailed("请求取消");
		}
	}
}
