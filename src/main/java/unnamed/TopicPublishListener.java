/*
 * Updates a TopicEditorView while TopicUploader publishes. refreshFile keeps the loading popup in
 * page.attachHelper, and both outcomes dismiss it and show a toast. On success it sends an
 * "add_topic" broadcast and finishes page.context, which must be an Activity or the cast throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * 话题发布事件监听器。
 */
public class TopicPublishListener {

	public final TopicEditorView page; // 相关页面

	/**
	 * 构造函数。
	 */
	public TopicPublishListener(TopicEditorView page) {
		this.page = page;
	}

	/**
	 * 请求开始。
	 */
	public void refreshFile() {
		page.attachHelper = AppUtils.showLoading(page.context,
				page.attachHelper);

	}

	/**
	 * 发布成功事件。
	 */
	public void onPublishSuccess(String message) {
		AppUtils.dismissLoading(page.attachHelper);
		ToastUtils.show(page.context, message, true);
		Log.v("Tag", "发布成功");

		// 发送广播
		Intent intent = new Intent("add_topic");
		page.context.sendBroadcast(intent);
		((Activity) page.context).finish();
	}

	/**
	 * 发布失败事件。
	 */
	public void onPublishFailed(String errorMessage) {
		AppUtils.dismissLoading(page.attachHelper);
		ToastUtils.show(page.context, errorMessage, false);
	}
}
