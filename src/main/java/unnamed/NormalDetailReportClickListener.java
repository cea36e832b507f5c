/*
 * On click, opens a report dialog from the detail web view screen and wires the dialog's report
 * button to a ReportDialogClickListener.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.NormalDetailWebViewActivity;

public final class NormalDetailReportClickListener implements View.OnClickListener {
	/**
	 * Package-visible, so ReportDialogClickListener can read the page type and id through it.
	 */
	final NormalDetailWebViewActivity activity;

	public NormalDetailReportClickListener(NormalDetailWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ReportDialog dialog = new ReportDialog(activity.mContext);
		dialog.show();
		// The button listener is attached after show(), and a new dialog and listener are created
		// on every click.
		dialog.reportButton.setOnClickListener(new ReportDialogClickListener(this, dialog));
	}

}
