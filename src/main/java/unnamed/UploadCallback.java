/*
 * Drives TopicUploader's picture uploads. Each success increments pageIndex and uploads the next
 * path. Each failure retries the same path while retryCount lasts, then reports onPublishFailed
 * with the last error. Cancellation dismisses the loading popup and reports failure, and the start
 * event is ignored.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;

// 图片上传回调事件
final class UploadCallback implements RequestCallback2 {
	private TopicUploader owner;

	// 请求构造函数
	UploadCallback(TopicUploader context) {
		owner = context;
	}

	// 请求开始事件
	@Override
	public final void onStart() {

	}

	// 请求成功回调
	@Override
	public final void onSuccess(BaseResult result) {
		owner.pageIndex++;
		owner.uploadNext(owner.topicId);
	}

	// 请求失败回调
	@Override
	public final void onFailure(String errorCode, String errorMessage) {
		if (owner.retryCount > 0) {
			owner.retryCount--;
			owner.uploadNext(owner.topicId);
		} else {
			if (owner.listener != null) {
				owner.listener.onPublishFailed(errorMessage);
			}
		}
	}

	// 请求取消回调
	@Override
	public final void onCancel() {
		AppUtils.dismissLoading(null);
		if (owner.listener != null) {
			owner.listener.onPublishFailed("图片上传取消");
		}
	}
}
