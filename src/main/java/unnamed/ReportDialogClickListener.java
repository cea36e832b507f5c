/*
 * Dismisses the report dialog and starts ReportActivity. The extras fansid, imei, contenttype and
 * contentid carry the current user's fansid, the device IMEI, and the detail page's type and id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telnonor.activity.ReportActivity;

final class ReportDialogClickListener implements View.OnClickListener {
	private NormalDetailReportClickListener report;
	private ReportDialog dialog;

	ReportDialogClickListener(NormalDetailReportClickListener report, ReportDialog dialog) {
		this.report = report;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent();
		String fansid = UserSession.getCurrentUser().getFansid();
		String imei = DeviceInfo2.getImei();
		intent.putExtra("fansid", fansid);
		intent.putExtra("imei", imei);
		intent.putExtra("contenttype", report.activity.pageType);
		intent.putExtra("contentid", report.activity.pageId);
		intent.setClass(report.activity.mContext, ReportActivity.class);
		// Started from the activity's mContext after the dialog has already been dismissed.
		report.activity.mContext.startActivity(intent);

	}

}
