/*
 * Lets the signed-in user set a first password or change an existing one. onCreate picks the mode
 * from the session's hasPwd flag, hiding the old-password row when it is 0. It also attaches focus
 * listeners to the three fields and a submit handler to the top-right text. The static helpers
 * give those listener and callback classes access to the private fields. checkNotEmpty and
 * checkPwdMatch report problems by toast and return true on failure. submitPwd encrypts the input
 * and sends it through a RequestTask that is created once, and ModifyPwdCallback receives the
 * result.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import unnamed.AppUtils;
import unnamed.LoadingDialog;
import unnamed.ModifyPwRequest;
import unnamed.ModifyPwdCallback;
import unnamed.ModifyPwdFirstFocusListener;
import unnamed.ModifyPwdSecondFocusListener;
import unnamed.ModifyPwdSubmitClickListener;
import unnamed.ModifyPwdThirdFocusListener;
import unnamed.RequestCallback2;
import unnamed.RequestTask;
import unnamed.ToastUtils;
import unnamed.UserSession;

/**
 * 修改密码
 */
public class SettingModifyPwdActivity extends WoBaseActivity {
	private View oldPwdRow;
	private View newPwdRow;
	private View confirmPwdRow;
	private EditText oldPwdEdit;
	private EditText newPwdEdit;
	private EditText confirmPwdEdit;
	/**
	 * Loading dialog that outside callers read and replace through getLoadingDialog and
	 * setLoadingDialog; this class never shows or dismisses it itself.
	 */
	private LoadingDialog userInfo;
	
	private RequestTask pwdRequestTask;
	private ModifyPwRequest pwdRequestData;
	
	/**
	 * Built when the field is initialised, so it exists before the first submitPwd creates the
	 * task that reports to it.
	 */
	private RequestCallback2 requestListener = new ModifyPwdCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_item_modify_pwd_activity);
		this.initTop();
		this.setRightButtonGone();
		// hasPwd 0 means there is no password yet, so the title reads as adding one; any other
		// value is treated as changing.
		if(UserSession.getCurrentUser().getHasPwd() == 0)
			setTitle("添加密码");
		else
			setTitle("修改密码");
		// Hides the right button group and shows the plain right text instead, which becomes the
		// submit control below.
		rightButtonGroup.setVisibility(View.GONE);
		rightText.setVisibility(View.VISIBLE);
		
		oldPwdEdit = (EditText) findViewById(R.id.setting_modify_pwd_old_pwd);
		newPwdEdit = (EditText) findViewById(R.id.setting_modify_pwd_new_pwd);
		confirmPwdEdit = (EditText) findViewById(R.id.setting_modify_pwd_confirm_pwd);
		
		oldPwdRow = findViewById(R.id.setting_modify_pwd_old_pwd_row);
		newPwdRow = findViewById(R.id.setting_modify_pwd_new_pwd_row);
		confirmPwdRow = findViewById(R.id.setting_modify_pwd_confirm_pwd_row);
		
		// Without an existing password there is nothing to verify, so both the field and its row
		// are hidden; submitPwd then sends an empty old password.
		if(UserSession.getCurrentUser().getHasPwd() == 0){
			oldPwdEdit.setVisibility(View.GONE);
			oldPwdRow.setVisibility(View.GONE);
		}else{
			oldPwdEdit.setVisibility(View.VISIBLE);
			oldPwdRow.setVisibility(View.VISIBLE);
		}
		oldPwdEdit.setOnFocusChangeListener(new ModifyPwdFirstFocusListener(this));
		newPwdEdit.setOnFocusChangeListener(new ModifyPwdSecondFocusListener(this));
		confirmPwdEdit.setOnFocusChangeListener(new ModifyPwdThirdFocusListener(this));
		
		rightText.setOnClickListener(new ModifyPwdSubmitClickListener(this));
		
		// Keeps the soft keyboard open on entry so the focused field can be typed into at once.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		
		oldPwdEdit.requestFocus();
	}
	
	// 为空时提示并返回 true
	public static boolean checkNotEmpty(SettingModifyPwdActivity activity, String param, int errorResId){
		// Null and the empty string both fail, but whitespace-only text passes; the toast text
		// comes from errorResId, and a true result means the check failed.
		if(param == null || "".equals(param)){
			ToastUtils.show(activity.mContext, activity.mContext.getString(errorResId), false);
			return true;
		}
		return false;
	}
	
	// 两次密码不一致时提示并返回 true
	public static boolean checkPwdMatch(SettingModifyPwdActivity activity, String pwd, String confirmPwd){
		// The comparison is exact and case-sensitive, e.g. "abc" against "abc " fails; pwd must
		// not be null or this call throws.
		if (!pwd.equals(confirmPwd)) {
			ToastUtils.show(activity.mContext, "两次输入密码不相同", false);
			return true;
		} else {
			return false;
		}
	}

	public static void submitPwd(SettingModifyPwdActivity activity) {
		// The task is created on the first submit and reused for every later one.
		if(activity.pwdRequestTask == null){
			activity.pwdRequestTask = new RequestTask(activity.requestListener);
		}
		// The old password stays empty unless hasPwd is 1, which matches the old-password row
		// being hidden in onCreate when hasPwd is 0.
		String oldPwd = "";
		if (UserSession.getCurrentUser().getHasPwd() == 1) {
			oldPwd = AppUtils.encrypt(activity.oldPwdEdit.getText().toString());
		}
		// Both passwords pass through AppUtils.encrypt before they go into the request, so the raw
		// field text is not what is sent.
		String newPwd = AppUtils.encrypt(activity.newPwdEdit.getText().toString());
		// A new request object is built on every submit and kept in pwdRequestData before being
		// executed.
		activity.pwdRequestData = new ModifyPwRequest(oldPwd, newPwd);
		activity.pwdRequestTask.execute(activity.pwdRequestData);
	}

	/**
	 * These static accessors expose the private views to the listener classes built in onCreate,
	 * which receive only the activity.
	 */
	public static View getOldPwdRow(SettingModifyPwdActivity activity) {
		return activity.oldPwdRow;
	}

	public static View getNewPwdRow(SettingModifyPwdActivity activity) {
		return activity.newPwdRow;
	}

	public static View getConfirmPwdRow(SettingModifyPwdActivity activity) {
		return activity.confirmPwdRow;
	}

	public static EditText getOldPwdEdit(SettingModifyPwdActivity activity) {
		return activity.oldPwdEdit;
	}

	public static EditText getNewPwdEdit(SettingModifyPwdActivity activity) {
		return activity.newPwdEdit;
	}

	public static EditText getConfirmPwdEdit(SettingModifyPwdActivity activity) {
		return activity.confirmPwdEdit;
	}

	public static LoadingDialog getLoadingDialog(SettingModifyPwdActivity activity) {
		return activity.userInfo;
	}

	/**
	 * Returns the dialog it was given, so the call can be used inline inside an assignment.
	 */
	public static LoadingDialog setLoadingDialog(SettingModifyPwdActivity activity, LoadingDialog dialog) {
		activity.userInfo = dialog;
		return dialog;
	}
}
