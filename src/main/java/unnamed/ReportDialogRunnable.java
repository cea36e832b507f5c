/*
 * Runs an action on the activity's ArticleActionPanel for one comment target: it sets the panel's
 * levelId and parentId, then either makes the target the comment target or shows a confirm dialog
 * for deleting or reporting it.
 */
package unnamed;

import com.telnonor.activity.DetailWebViewActivity;

public final class ReportDialogRunnable implements Runnable {
	private DetailWebViewActivity activity;
	private int targetId, parentId, pageIndex, userId, typeValue, ownerType;
	private String content;

	public ReportDialogRunnable(DetailWebViewActivity activity, int targetId,
			int parentId, int pageIndex, int userId, int typeValue,
			int ownerType, String content) {
		this.activity = activity;
		this.targetId = targetId;
		this.parentId = parentId;
		this.pageIndex = pageIndex;
		this.userId = userId;
		this.typeValue = typeValue;
		this.ownerType = ownerType;
		this.content = content;
	}
	@Override
	public final void run() {
		ArticleActionPanel panel=activity.webView2;
		panel.levelId = typeValue;
		panel.parentId = pageIndex;
		final ReportType type;
		// ownerType 0 with articleKind up to 13 sets the comment target; when articleKind is above
		// 13, say 14, both earlier branches fail and a Report dialog is shown.
		if (ownerType == 0 && panel.articleKind <= 13) {
			panel.setCommentTarget(targetId, parentId, pageIndex, userId,
					typeValue, ownerType, content);
		} else if (panel.userSession.hasConfig()
				&& panel.userSession.getConfig().equals(ownerType + "")
				&& panel.articleKind <= 13) {
			// 当前登录用户是发布者时弹出删除对话框
			type = ReportType.Delete;
			// Delete is chosen when the session config equals ownerType as text, e.g. ownerType 5
			// and config "5"; any dialog still showing is dismissed before articleAdapter is
			// replaced.
			if (panel.articleAdapter != null && panel.articleAdapter.isShowing())
				panel.articleAdapter.dismiss();
			panel.articleAdapter = new ConfirmDialog(panel.context, type);
			panel.articleAdapter.setListener(new DeleteConfirmListener2(panel,
					targetId, parentId, userId, typeValue, ownerType, content));
			panel.articleAdapter.show();
		} else {
			type = ReportType.Report;
			if (panel.articleAdapter != null && panel.articleAdapter.isShowing())
				panel.articleAdapter.dismiss();
			panel.articleAdapter = new ConfirmDialog(panel.context, type);
			panel.articleAdapter.setListener(new ReportDialogListener(panel,
					targetId, parentId, userId, typeValue, ownerType, content));
			panel.articleAdapter.show();
		}
	}
}
