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
		// Reasons 1 to 7 copy the matching edit text into reason at click time.
		switch( v.getId() ) {
		case R.id.report_item_1:
			// Each case passes its own item so resetReasonSelection can mark that one.
			ReportActivity.resetReasonSelection(activity, activity.reasonItem1);
			activity.reason = activity.reasonEdit1.getText().toString();
			break;
		case R.id.report_item_2:
			ReportActivity.resetReasonSelection(activity, activity.reasonItem2);
			activity.reason = activity.reasonEdit2.getText().toString();
			break;
		case R.id.report_item_3:
			ReportActivity.resetReasonSelection(activity, activity.reasonItem3);
			activity.reason = activity.reasonEdit3.getText().toString();
			break;
		case R.id.report_item_4:
			ReportActivity.resetReasonSelection(activity, activity.reasonItem4);
			activity.reason = activity.reasonEdit4.getText().toString();
			break;
		case R.id.report_item_5:
			ReportActivity.resetReasonSelection(activity, activity.reasonItem5);
			activity.reason = activity.reasonEdit5.getText().toString();
			break;
		case R.id.report_item_6:
			ReportActivity.resetReasonSelection(activity, activity.reasonItem6);
			activity.reason = activity.reasonEdit6.getText().toString();
			break;
		case R.id.report_item_7:
			ReportActivity.resetReasonSelection(activity, activity.reasonItem7);
			activity.reason = activity.reasonEdit7.getText().toString();
			break;
		// Item 8 only shows the free-text field; reason is left as it was until submit reads
		// otherEdit.
		case R.id.report_item_8:
			ReportActivity.resetReasonSelection(activity, activity.reasonItem8);
			activity.otherEdit.setVisibility(View.VISIBLE);
			break;
		// Clicks from any other view are ignored.
		default:
			break;
		}
	}
}
