/*
 * Wraps a framework ProgressDialog set up as a horizontal bar out of 100 with a downloading
 * message. Callers feed percentages to setProgress and reach the underlying Dialog through
 * asDialog to attach listeners.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Download progress dialog: a horizontal bar from 0 to 100 percent. The controller puts its
 * cancel, key and dismiss listeners on the dialog returned by asDialog.
 */
public final class ProgressDialog2 {
	private ProgressDialog dialog;

	public ProgressDialog2(Context context) {
		dialog = new ProgressDialog(context);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// A max of 100 makes setProgress take a percentage directly: 45 fills 45% of the bar.
		dialog.setMax(100);
		dialog.setMessage("正在下载…");
	}

	public final Dialog asDialog() {
		return dialog;
	}

	/**
	 * Neither an outside touch nor the back key closes the dialog by itself; the back key still
	 * reaches the key listener.
	 */
	public final void lockWhileLoading() {
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * @param progress percent, 0 to 100
	 */
	public final void setProgress(int progress) {
		dialog.setProgress(progress);
	}

	public final void show() {
		dialog.show();
	}

	public final boolean isShowing() {
		return dialog.isShowing();
	}

	public final void dismiss() {
		dialog.dismiss();
	}
}
