/*
 * Lets the user pick one of eight report reasons and send the report. Intent extras read at the
 * end of onCreate say who reports what. All eight rows share one ReportTypeClickListener, and the
 * title-bar "发送" text submits through ReportSubmitListener. resetReasonSelection makes the icons
 * behave as a single-choice group and records the chosen view id. requestReport runs a
 * ReportRequest on a lazily created, reused task whose results reach ReportCallback2.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonor.control.IconfontView;

import unnamed.ActivityCollector;
import unnamed.ReportCallback2;
import unnamed.ReportRequest;
import unnamed.ReportSubmitListener;
import unnamed.ReportTypeClickListener;
import unnamed.RequestCallback2;
import unnamed.RequestTask;
import unnamed.ToastUtils;

/**
 * 举报原因
 */
public class ReportActivity extends WoBaseActivity {
	private LinearLayout reasonRow1;
	private LinearLayout reasonRow2;
	private LinearLayout reasonRow3;
	private LinearLayout reasonRow4;
	private LinearLayout reasonRow5;
	private LinearLayout reasonRow6;
	private LinearLayout reasonRow7;
	private LinearLayout reasonRow8;
	
	/**
	 * These fields are public, so code outside this class can restyle the icons directly.
	 */
	public IconfontView reasonIcon1;
	public IconfontView reasonIcon2;
	public IconfontView reasonIcon3;
	public IconfontView reasonIcon4;
	public IconfontView reasonIcon5;
	public IconfontView reasonIcon6;
	public IconfontView reasonIcon7;
	public IconfontView reasonIcon8;
	
	public TextView reasonText1;
	public TextView reasonText2;
	public TextView reasonText3;
	public TextView reasonText4;
	public TextView reasonText5;
	public TextView reasonText6;
	public TextView reasonText7;
	public EditText reasonEdit;
	
	/**
	 * Filled from intent extras in onCreate: strings are null and ints are 0 when an extra is
	 * missing.
	 */
	public String imei;
	public String fansId;
	public int reportFansId;
	public int contentType;
	public int contentId;
	/**
	 * The view id of the last icon marked by resetReasonSelection. It stays 0 until the first
	 * selection.
	 */
	public int selectedReasonId;
	public String reason;
	
	private View.OnClickListener reasonClickListener;
	
	private RequestTask reportTask;
	private ReportRequest reportRequest;
	private RequestCallback2 reportCallback = new ReportCallback2(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before content is added, so this call
		// must stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityCollector.addActivity(this);
		setContentView(R.layout.activity_report_reason);
		initTop();
		setRightButtonGone();
		// Hides the right image buttons and shows the right text as the "发送" send action in their
		// place.
		rightButtonGroup.setVisibility(View.GONE);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText("发送");
		setTitle("举报原因");
		
		reasonRow1 = (LinearLayout) findViewById(R.id.ll_row_one);
		reasonRow2 = (LinearLayout) findViewById(R.id.ll_row_two);
		reasonRow3 = (LinearLayout) findViewById(R.id.ll_row_three);
		reasonRow4 = (LinearLayout) findViewById(R.id.ll_row_four);
		reasonRow5 = (LinearLayout) findViewById(R.id.ll_row_five);
		reasonRow6 = (LinearLayout) findViewById(R.id.ll_row_six);
		reasonRow7 = (LinearLayout) findViewById(R.id.ll_row_seven);
		reasonRow8 = (LinearLayout) findViewById(R.id.ll_row_eight);
		
		reasonIcon1 = (IconfontView) findViewById(R.id.iiv_foul_content_one);
		reasonIcon2 = (IconfontView) findViewById(R.id.iiv_foul_content_two);
		reasonIcon3 = (IconfontView) findViewById(R.id.iiv_foul_content_three);
		reasonIcon4 = (IconfontView) findViewById(R.id.iiv_foul_content_four);
		reasonIcon5 = (IconfontView) findViewById(R.id.iiv_foul_content_five);
		reasonIcon6 = (IconfontView) findViewById(R.id.iiv_foul_content_six);
		reasonIcon7 = (IconfontView) findViewById(R.id.iiv_foul_content_seven);
		reasonIcon8 = (IconfontView) findViewById(R.id.iiv_foul_content_eight);
		
		reasonEdit = (EditText) findViewById(R.id.et_reason);
		reasonText1 = (TextView) findViewById(R.id.tv_foul_content_one);
		reasonText2 = (TextView) findViewById(R.id.tv_foul_content_two);
		reasonText3 = (TextView) findViewById(R.id.tv_foul_content_three);
		reasonText4 = (TextView) findViewById(R.id.tv_foul_content_four);
		reasonText5 = (TextView) findViewById(R.id.tv_foul_content_five);
		reasonText6 = (TextView) findViewById(R.id.tv_foul_content_six);
		reasonText7 = (TextView) findViewById(R.id.tv_foul_content_seven);
		findViewById(R.id.tv_foul_content_otehr);
		
		reasonClickListener = new ReportTypeClickListener(this);
		// All eight rows use the same listener instance, so it must tell rows apart by the clicked
		// view.
		reasonRow1.setOnClickListener(reasonClickListener);
		reasonRow2.setOnClickListener(reasonClickListener);
		reasonRow3.setOnClickListener(reasonClickListener);
		reasonRow4.setOnClickListener(reasonClickListener);
		reasonRow5.setOnClickListener(reasonClickListener);
		reasonRow6.setOnClickListener(reasonClickListener);
		reasonRow7.setOnClickListener(reasonClickListener);
		reasonRow8.setOnClickListener(reasonClickListener);
		rightText.setOnClickListener(new ReportSubmitListener(this));
		
		// Extras are read after the listeners are attached, which is fine because no click can
		// arrive before onCreate returns.
		Intent intent = getIntent();
		fansId = intent.getStringExtra("fansid");
		reportFansId = intent.getIntExtra("reportfansid", 0);
		imei = intent.getStringExtra("imei");
		contentType = intent.getIntExtra("contenttype", 0);
		contentId = intent.getIntExtra("contentid", 0);
	}
	
	/**
	 * Every call resets all eight icons to the unchecked glyph in gray9 and hides reasonEdit. A
	 * non-null view then becomes the selection: its id is stored and it gets the full-check glyph
	 * in sub_red. With null, the icons are cleared but selectedReasonId keeps its old value. A
	 * non-IconfontView view makes the cast throw ClassCastException.
	 */
	public static void resetReasonSelection(ReportActivity param, View view) {
		param.reasonIcon1.setText(param.mContext.getResources().getString(R.string.icon_radio_check));
		param.reasonIcon1.setTextColor(param.mContext.getResources().getColor(R.color.gray9));
		param.reasonIcon2.setText(param.mContext.getResources().getString(R.string.icon_radio_check));
		param.reasonIcon2.setTextColor(param.mContext.getResources().getColor(R.color.gray9));
		param.reasonIcon3.setText(param.mContext.getResources().getString(R.string.icon_radio_check));
		param.reasonIcon3.setTextColor(param.mContext.getResources().getColor(R.color.gray9));
		param.reasonIcon4.setText(param.mContext.getResources().getString(R.string.icon_radio_check));
		param.reasonIcon4.setTextColor(param.mContext.getResources().getColor(R.color.gray9));
		param.reasonIcon5.setText(param.mContext.getResources().getString(R.string.icon_radio_check));
		param.reasonIcon5.setTextColor(param.mContext.getResources().getColor(R.color.gray9));
		param.reasonIcon6.setText(param.mContext.getResources().getString(R.string.icon_radio_check));
		param.reasonIcon6.setTextColor(param.mContext.getResources().getColor(R.color.gray9));
		param.reasonIcon7.setText(param.mContext.getResources().getString(R.string.icon_radio_check));
		param.reasonIcon7.setTextColor(param.mContext.getResources().getColor(R.color.gray9));
		param.reasonIcon8.setText(param.mContext.getResources().getString(R.string.icon_radio_check));
		param.reasonIcon8.setTextColor(param.mContext.getResources().getColor(R.color.gray9));
		// Nothing in this method shows reasonEdit again; it stays hidden after every reset.
		param.reasonEdit.setVisibility(View.GONE);
		if (view != null) {
			param.selectedReasonId = view.getId();
			((IconfontView) view).setText(param.mContext.getResources().getString(R.string.icon_radio_full_check));
			((IconfontView) view).setTextColor(param.mContext.getResources().getColor(R.color.sub_red));
		}
	}
	
	/**
	 * The string id comes first and the int id second, in ReportRequest's constructor order. A new
	 * request is built per call on the shared task.
	 */
	public static void requestReport(ReportActivity param, String rfansId, int fansId, String imei, int contentType, int contentId, String reason) {
		if (param.reportTask == null) {
			param.reportTask = new RequestTask(param.reportCallback);
		}
		param.reportRequest = new ReportRequest(rfansId, fansId, imei, contentType, contentId, reason);
		param.reportTask.execute(param.reportRequest);
	}
	
	/**
	 * Unlike the registration screens, this takes the toast text itself rather than a resource id.
	 * It returns true for null or "".
	 */
	public static boolean checkNotEmpty(ReportActivity param, String mobile, String notice) {
		if (mobile == null || "".equals(mobile)) {
			ToastUtils.show(param.mContext, notice, true);
			return true;
		}
		return false;
	}
}
