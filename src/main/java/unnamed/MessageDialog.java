/*
 * Two-button message dialog built on BaseDialog. The constructor puts a centred, padded TextView
 * in the body and registers itself as the callback. That way the footer buttons reach
 * onPositiveClick and onNegativeClick, which dismiss the dialog, unless it is forced and
 * confirmed, and then tell the listener.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Dialog with a title, a message and two buttons, reporting the buttons to a
 * DialogButtonListener. A forced dialog stays open after confirm, so the user can't go on
 * without the confirmed action.
 */
public final class MessageDialog extends BaseDialog implements DialogActionListener {
	private boolean forced;
	private TextView messageView;
	private DialogButtonListener listener = null;

	public MessageDialog(Context context, boolean forced) {
		super(context, 2131165294, true);
		this.forced = forced;
		messageView = new TextView(context);
		messageView.setGravity(Gravity.CENTER);
		// 16 density-independent pixels in pixels, e.g. 32 at density 2.0; the fraction is dropped
		// by the cast.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		messageView.setPadding(padding, padding, padding, padding);
		setBodyView(messageView);
		setCancelOnTouchOutside(false);
		// BaseDialog.onClick routes the two footer buttons here.
		this.callback = this;
	}

	public final void setListener(DialogButtonListener listener) {
		this.listener = listener;
	}

	@Override
	public final void setTitle(CharSequence title) {
		setTitleText(title == null ? null : title.toString());
	}

	public final void setMessage(String message) {
		messageView.setText(message);
	}

	@Override
	public final void onPositiveClick() {
		// A forced dialog reports confirm on every press, since only the dismiss is skipped.
		if (!forced) {
			dismiss();
		}
		// With no listener set, the buttons only close the dialog.
		if (listener != null) {
			listener.onConfirm();
		}
	}

	@Override
	public final void onNegativeClick() {
		dismiss();
		if (listener != null) {
			listener.onCancel();
		}
	}
}
