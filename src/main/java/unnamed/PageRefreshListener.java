/*
 * Updates the ArticleActionPanel during the request RequestSender sends. refreshFile keeps the
 * loading popup in page.popupHelper. Success dismisses it, toasts the server message and closes
 * page.playerHelper. Failure dismisses it and toasts the error.
 */
package unnamed;

/**
 * 幸运用户事件监听器。
 */
public class PageRefreshListener {

	public final ArticleActionPanel page; // 相关页面

	/**
	 * 构造函数。
	 */
	public PageRefreshListener(ArticleActionPanel page) {
		this.page = page;
	}

	/**
	 * 请求开始。
	 */
	public void refreshFile() {
		page.popupHelper = AppUtils.showLoading(page.context,
				page.popupHelper);

	}

	/**
	 * 请求成功事件。
	 */
	public void onSuccess(String message) {
		AppUtils.dismissLoading(page.popupHelper);
		ToastUtils.show(page.context, message, true);
		page.playerHelper.dismiss();
	}

	/**
	 * 请求失败事件。
	 */
	public void onFailure(String errorMessage) {
		AppUtils.dismissLoading(page.popupHelper);
		ToastUtils.show(page.context, errorMessage, false);
	}
}
