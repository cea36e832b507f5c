package unnamed;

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
		if (activity.selectedReasonId == 2131296407) {
			// Free text must have at least 6 characters, e.g. 5 is refused.
			if (activity.otherEdit.getText().toString().length() < 6) {
				ToastUtil.show(activity.mContext, "字数不能小于6个哦！", false);
				return;
			} else {
				// The typed text replaces any reason chosen earlier.
				activity.reason = activity.otherEdit.getText().toString();
			}
		}
		
		// A true result means no usable reason, so nothing is sent.
		if (ReportActivity.checkNotEmpty(activity, activity.reason, "请选择一个原因！")) {
			return;
		}
		
		ReportActivity.requestReport(activity, activity.reportedId, activity.reportType, 
				activity.reportedName, activity.reportSource, activity.reportCategory, activity.reason);
	}
}
