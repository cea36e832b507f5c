/*
 * Handles taps on the eight reason rows of ReportActivity. Each tap passes that row's icon to
 * resetReasonSelection. Rows one to seven also copy their label into activity.reason, which
 * ReportSubmitListener later checks and sends. The eighth row only reveals the free-text box;
 * ReportSubmitListener copies its text into reason at submit time when the free-text reason is
 * selected.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.view.View;

import com.telnonor.activity.ReportActivity;

public final class ReportTypeClickListener implements View.OnClickListener {
	private ReportActivity activity;
	
	public ReportTypeClickListener(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Rows are told apart by view id; any other id falls through to default and changes
		// nothing.
		switch( v.getId() ) {
		case R.id.ll_row_one:
			ReportActivity.resetReasonSelection(activity, activity.reasonIcon1);
			activity.reason = activity.reasonText1.getText().toString();
			break;
		case R.id.ll_row_two:
			ReportActivity.resetReasonSelection(activity, activity.reasonIcon2);
			activity.reason = activity.reasonText2.getText().toString();
			break;
		case R.id.ll_row_three:
			ReportActivity.resetReasonSelection(activity, activity.reasonIcon3);
			activity.reason = activity.reasonText3.getText().toString();
			break;
		case R.id.ll_row_four:
			ReportActivity.resetReasonSelection(activity, activity.reasonIcon4);
			activity.reason = activity.reasonText4.getText().toString();
			break;
		case R.id.ll_row_five:
			ReportActivity.resetReasonSelection(activity, activity.reasonIcon5);
			activity.reason = activity.reasonText5.getText().toString();
			break;
		case R.id.ll_row_six:
			ReportActivity.resetReasonSelection(activity, activity.reasonIcon6);
			activity.reason = activity.reasonText6.getText().toString();
			break;
		case R.id.ll_row_seven:
			ReportActivity.resetReasonSelection(activity, activity.reasonIcon7);
			activity.reason = activity.reasonText7.getText().toString();
			break;
		// reason is left unchanged here, so until submit it may still hold an earlier row's label.
		case R.id.ll_row_eight:
			ReportActivity.resetReasonSelection(activity, activity.reasonIcon8);
			activity.reasonEdit.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
}
