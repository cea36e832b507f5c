/*
 * Validates and sends a report from ReportActivity, using the reason set by
 * ReportTypeClickListener or, for the free-text option, the typed text.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.view.View;

import com.telnonor.activity.ReportActivity;

public final class ReportSubmitListener implements View.OnClickListener {
	private ReportActivity activity;
	
	public ReportSubmitListener(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// the free-text "other" reason is selected
		if (activity.selectedReasonId == R.id.iiv_foul_content_eight) {
			// Free text needs at least six characters: "abcde" is refused, while "abcdef" becomes
			// the reason.
			if (activity.reasonEdit.getText().toString().length() < 6) {
				ToastUtils.show(activity.mContext, "字数不能小于6个哦！", false);
				return;
			} else {
				activity.reason = activity.reasonEdit.getText().toString();
			}
		}
		
		// A true result from checkNotEmpty means no reason is set, so nothing is sent.
		if (ReportActivity.checkNotEmpty(activity, activity.reason, "请选择一个原因！")) {
			return;
		}
		
		ReportActivity.requestReport(activity, activity.fansId, activity.reportFansId, 
				activity.imei, activity.contentType, activity.contentId, activity.reason);
	}
}
