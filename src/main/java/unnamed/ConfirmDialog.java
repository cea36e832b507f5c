/*
 * A comment-action dialog built on BaseDialog with the header and body hidden, which leaves two
 * footer buttons. The dialog acts as its own DialogActionListener and passes each click to an
 * optional ConfirmListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * 评论操作对话框: reply to a comment, or delete it (the poster's own comment) or report it
 * (anyone else's), as the ReportType given. The listener dismisses the dialog itself.
 */
public final class ConfirmDialog extends BaseDialog implements DialogActionListener {
	private ReportType type;
	private ConfirmListener listener = null;

	public ConfirmDialog(Context context, ReportType type) {
		super(context, 2131165294, true);
		this.type = type;
		setHeaderVisibility(View.GONE);
		hideBody(View.GONE);
		setPositiveText("回复");
		// Any type other than Delete labels the button as report, and onSelect still receives the
		// given type.
		setNegativeText(type == ReportType.Delete ? "删除" : "举报");
		setCancelOnTouchOutside(true);
		// BaseDialog.onClick routes the two footer buttons here.
		this.callback = this;
	}

	public final void setListener(ConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onPositiveClick() {
		// With no listener set, clicks on either button do nothing.
		if (listener != null) {
			listener.onConfirm();
		}
	}

	@Override
	public final void onNegativeClick() {
		if (listener != null) {
			listener.onSelect(type);
		}
	}
}
