/*
 * Handles the stages of a comment request for an ArticleActionPanel. refreshFile stores the
 * loading popup back into page.popupHelper, so showError and onCommentAdded dismiss that same
 * popup. On success the comment is passed to the page's JavaScript through a javascript: URL and
 * added to the danmu view. When the result carries an action type other than -1, a PhoneNameDialog
 * is also shown with the result's text.
 */
package unnamed;

import android.view.View;

import cn.com.wo.http.result.AddCommentResult;
import cn.com.wo.http.result.TMListResult;

/**
 * 评论事件处理器。
 */
public class CommentHandler {

	public final ArticleActionPanel page; // 相关页面

	/**
	 * 构造函数。
	 */
	public CommentHandler(ArticleActionPanel page) {
		this.page = page;
	}

	/**
	 * 请求开始事件。
	 */
	public void refreshFile() {
		page.popupHelper = AppUtils.showLoading(page.context,
				page.popupHelper);
	}

	/**
	 * 请求失败事件。
	 */
	public void showError(String errorMessage) {
		ToastUtils.show(page.context, errorMessage, false);
		AppUtils.dismissLoading(page.popupHelper);
	}

	/**
	 * 加入评论成功事件。
	 */
	public void onCommentAdded(String content, int topicId, AddCommentResult result) {
		if (page.commentDialog != null) {
			page.commentDialog.dismiss();
		}
		// clickCount grows only while extraFlag is 0, and extraFlag is reset to 0 below, so the
		// next success counts again.
		if (page.extraFlag == 0) {
			page.clickCount++;
		}

		// 回调 JS
		StringBuffer sb = new StringBuffer(); // 要回调的js
		sb.append("javascript:addComment(").append(1).append(",\"")
				.append(topicId).append("\",\"")
				.append(jsString(page.userSession.getUserInfo())).append("\",\"")
				.append(jsString(page.commentText)).append("\",").append(page.replyId).append(",")
				.append(page.parentId).append(",").append(page.floorId).append(",")
				.append(page.levelId).append(",\"").append(jsString(page.replyNickname))
				.append("\",\"").append(jsString(page.userSession.getDeviceId()))
				.append("\",\"").append(jsString(page.userSession.getAppName()))
				.append("\",").append(page.userSession.getConfig())
				.append(")");
		page.webView.loadUrl(sb.toString());

		// The new comment is added to the danmu view when it is visible or already loaded; one not
		// loaded yet (hidden, with no width to place items in) gets it from the server when it loads.
		if (page.danmuView.getVisibility() == View.VISIBLE
				|| !page.danmuView.isNeedDoRequest()) {
			TMListResult.TanMu item = new TMListResult.TanMu();
			item.setCommentcontent(content);
			item.setFansid(Integer.parseInt(page.userSession.getConfig()));
			item.setHeadpic(page.userSession.getDeviceId());
			item.setNickname(page.userSession.getUserInfo());

			page.danmuView.addItem(item.toDanmuBean());

		}
		if (page.danmuView.getVisibility() == View.VISIBLE
				&& !page.danmuView.isStopped()) {
			page.danmuView.setStop();
		}

		page.extraFlag = 0;

		AppUtils.dismissLoading(page.popupHelper);

		// -1 means no follow-up action. Otherwise the dialog is built once and reused on later
		// successes, and it gets the phone text only when coverUrl is not blank.
		if (result.getActtype() != -1) {
			page.pendingAction = result.getActtype();
			page.articleTitle = result.getActcode();
			page.shareUrl = result.getExtmsg();
			page.coverUrl = result.getBindphone();

			if (page.playerHelper == null) {
				page.playerHelper = new PhoneNameDialog(page.context);
				page.playerHelper.setOnInfoListener(new InfoUploader(page));
			}
			page.playerHelper.setTitleText2(page.shareUrl);
			if (!StringUtils.isBlank(page.coverUrl)) {
				page.playerHelper.setPhoneText(page.coverUrl);
			}
			page.playerHelper.show();
		}
	}

	/**
	 * 转换为 JS 字符串字面量内容。
	 */
	private static String jsString(Object value) {
		String s = String.valueOf(value);
		StringBuilder out = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
					|| (c >= '0' && c <= '9')) {
				out.append(c);
			} else {
				String hex = Integer.toHexString(c);
				out.append("\\u");
				for (int j = hex.length(); j < 4; j++) {
					out.append('0');
				}
				out.append(hex);
			}
		}
		return out.toString();
	}
}
