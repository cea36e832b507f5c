/*
 * Drives registration by phone number. The user enters a phone number, requests an SMS code, then
 * types the code and a password and submits. onCreate finds the views and attaches listener and
 * callback objects that each hold this activity, and the static accessors below expose its private
 * fields to them. The SMS request and the register request each run on their own lazily created
 * RequestTask with their own callback. The countdown field is set to 60 by startSmsCountdown and
 * read, lowered and zeroed through the static helpers.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnonor.control.IconfontView;

import unnamed.ActionDialog;
import unnamed.GetSmsCodeRequest;
import unnamed.RegisterActionClickListener;
import unnamed.RegisterCountdownHandler;
import unnamed.RegisterExitDialogCallback;
import unnamed.RegisterFinishCallback;
import unnamed.RegisterFirstLineFocusListener;
import unnamed.RegisterFormTextWatcher;
import unnamed.RegisterLoginListener;
import unnamed.RegisterPasswordToggleListener;
import unnamed.RegisterPhoneTextWatcher;
import unnamed.RegisterRequest;
import unnamed.RegisterSecondLineFocusListener;
import unnamed.RegisterSendCodeCallback;
import unnamed.RegisterSendCodeClickListener;
import unnamed.RegisterSubmitCallback;
import unnamed.RegisterSubmitListener;
import unnamed.RegisterThirdLineFocusListener;
import unnamed.RegisterWelfareDialogCallback;
import unnamed.RequestCallback2;
import unnamed.RequestTask;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserAgreementClickListener;
import unnamed.UserSession;

public class RegisterActivity extends WoBaseActivity {
	private TextView submitButton;
	private TextView loginText;
	private EditText phoneEdit;
	private View clearPhoneView;
	private EditText codeEdit;
	private View clearCodeView;
	private TextView codeTextView;
	private EditText passwordEdit;
	private View clearPasswordView;
	private IconfontView passwordToggleIcon;
	private IconfontView clearIcon;
	private TextView agreementText;
	private RequestTask registerTask;
	private RegisterRequest registerRequest;
	/**
	 * Built in the field initializer, so it exists before requestRegister first creates
	 * registerTask around it.
	 */
	private RequestCallback2 registerCallback = new RegisterSubmitCallback(this);
	private RequestTask smsTask;
	private GetSmsCodeRequest smsRequest;
	private RequestCallback2 smsCallback = new RegisterSendCodeCallback(this);
	/**
	 * Holds the remaining count: startSmsCountdown sets it to 60, decrementCountdown lowers it by
	 * one and resetCountdown sets it to 0.
	 */
	private int countdown = 0;
	/**
	 * Flipped only by togglePasswordVisible, which also swaps the eye icon's glyph to match.
	 */
	private boolean passwordVisible = false;
	/**
	 * Receives the empty message that startSmsCountdown posts with what 1000 after a 1000 ms
	 * delay.
	 */
	private Handler countdownHandler = new RegisterCountdownHandler(this);
	/**
	 * One watcher instance is shared by the code and password fields, while the phone field gets
	 * its own RegisterPhoneTextWatcher.
	 */
	private TextWatcher formWatcher = new RegisterFormTextWatcher(this);
	/**
	 * Replaced by a new dialog on each showErrorDialog call.
	 */
	private ActionDialog errorDialog = null;
	/**
	 * Built once, on the first showFuliDialog call, and then reused.
	 */
	private ActionDialog fuliDialog = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initTop();
		titleText.setText("注册");
		leftButtonGroup.setBackgroundResource(2131230749);
		setRightButtonGone();
		
		phoneEdit = (EditText) findViewById(R.id.et_user_phone);
		codeEdit = (EditText) findViewById(R.id.et_user_phone_code);
		passwordEdit = (EditText) findViewById(R.id.et_password);
		codeTextView = (TextView) findViewById(R.id.tv_code);
		submitButton = (TextView) findViewById(R.id.tv_register);
		loginText = (TextView) findViewById(R.id.tv_login);
		agreementText = (TextView) findViewById(R.id.tv_agreement);
		passwordToggleIcon = (IconfontView) findViewById(R.id.iiv_eye);
		clearIcon = (IconfontView) findViewById(R.id.iiv_clear_icon);
		clearPhoneView = findViewById(R.id.clear_phone_layout);
		clearCodeView = findViewById(R.id.clear_code_layout);
		clearPasswordView = findViewById(R.id.clear_password_layout);
		
		// Sets the starting background from the current field contents; with all three fields
		// empty this is the gray drawable.
		updateSubmitBackground();
		// Forcing false before toggling means the screen starts with passwordVisible true and the
		// icon_eye_open glyph, whatever value the field held before.
		passwordVisible = false;
		togglePasswordVisible();
		passwordToggleIcon.setOnClickListener(new RegisterActionClickListener(this));
		agreementText.setOnClickListener(new UserAgreementClickListener(this));
		phoneEdit.setOnFocusChangeListener(new RegisterFirstLineFocusListener(this));
		codeEdit.setOnFocusChangeListener(new RegisterThirdLineFocusListener(this));
		passwordEdit.setOnFocusChangeListener(new RegisterSecondLineFocusListener(this));
		codeTextView.setOnClickListener(new RegisterSendCodeClickListener(this));
		submitButton.setOnClickListener(new RegisterSubmitListener(this));
		loginText.setOnClickListener(new RegisterLoginListener(this));
		phoneEdit.addTextChangedListener(new RegisterPhoneTextWatcher(this));
		codeEdit.addTextChangedListener(formWatcher);
		passwordEdit.addTextChangedListener(formWatcher);
		clearIcon.setOnClickListener(new RegisterPasswordToggleListener(this));
	}
	
	public final void openElseWay() {
		startActivity(new Intent(this, RegisterElseWayActivity.class));
	}
	
	/**
	 * Builds a new dialog on every call and stores it in errorDialog, replacing any earlier
	 * one. getProgressDialog returns the latest.
	 */
	public final void showErrorDialog(String text) {
		errorDialog = new ActionDialog(mContext);
		errorDialog.setBodyText(text);
		errorDialog.setCancelText("知道了");
		errorDialog.setConfirmText("去登录");
		errorDialog.setCancelable(true);
		// The cancel ("知道了") and confirm ("去登录") actions are handled by
		// RegisterExitDialogCallback, which receives this activity.
		errorDialog.setOnActionListener(new RegisterExitDialogCallback(this));
		errorDialog.show();
	}
	
	/**
	 * The background is gray when any of phone, password or code is blank according to
	 * StringUtils.isBlank, and the colored drawable is used only when all three have content. Only
	 * the drawable changes here.
	 */
	public final void updateSubmitBackground() {
		if (StringUtils.isBlank(phoneEdit.getText().toString()) || StringUtils.isBlank(passwordEdit.getText().toString()) || StringUtils.isBlank(codeEdit.getText().toString())) {
			submitButton.setBackgroundResource(R.drawable.oval_half_gray_background);
		} else {
			submitButton.setBackgroundResource(R.drawable.oval_half_color_background);
		}
	}
	
	/**
	 * Each call inverts the flag. When it becomes true the glyph is icon_eye_open, and when it
	 * becomes false it is icon_eye_close.
	 */
	public final void togglePasswordVisible() {
		if (passwordVisible) {
			passwordVisible = false;
			passwordToggleIcon.setText(getResources().getString(R.string.icon_eye_close));
		} else {
			passwordVisible = true;
			passwordToggleIcon.setText(getResources().getString(R.string.icon_eye_open));
		}
	}
	
	/**
	 * The task is created on the first call and reused after that, while a new GetSmsCodeRequest
	 * carrying phone and the fixed "1" is built on every call. The countdown restarts at 60 each
	 * time, and the delayed message goes to countdownHandler.
	 */
	public final void startSmsCountdown(String phone) {
		if (smsTask == null) {
			smsTask = new RequestTask(smsCallback);
		}
		smsRequest = new GetSmsCodeRequest(phone, "1");
		smsTask.execute(smsRequest);
		this.countdown = 60;
		countdownHandler.sendEmptyMessageDelayed(1000, 1000);
	}
	
	/**
	 * The current user's FuLi flag is cleared before anything else. The dialog is created and
	 * wired only on the first call; later calls just replace the body text and show it again.
	 * Dismissing it goes to RegisterFinishCallback.
	 */
	public final void showFuliDialog(String text) {
		UserSession.getCurrentUser().setNeedToFuLi(false);
		if (fuliDialog == null) {
			fuliDialog = new ActionDialog(mContext);
			fuliDialog.setDismissListener(new RegisterFinishCallback(this));
			fuliDialog.setOnActionListener(new RegisterWelfareDialogCallback(this));
			fuliDialog.disableCancel(false);
			fuliDialog.setNegativeText("知道了");
			fuliDialog.setPositiveText("去看看");
			fuliDialog.setCancelable(true);
			fuliDialog.onConfirm();
		}
		fuliDialog.setBodyText(text);
		fuliDialog.show();
	}
	
	/**
	 * This is a post-decrement, so it returns the value from before the change: with countdown 60
	 * it returns 60 and leaves 59.
	 */
	public static int decrementCountdown(RegisterActivity param) {
		return param.countdown--;
	}
	
	/**
	 * Always sets countdown to 0 and returns 0, whatever val is.
	 */
	public static int resetCountdown(RegisterActivity param, int val) {
		param.countdown = 0;
		return 0;
	}
	
	/**
	 * Returns val unchanged and does not read the activity.
	 */
	public static long identity(RegisterActivity param, long val) {
		return val;
	}
	
	public static int getCountdown(RegisterActivity param) {
		return param.countdown;
	}
	
	public static TextView getCodeTextView(RegisterActivity param) {
		return param.codeTextView;
	}
	
	public static Handler getCountdownHandler(RegisterActivity param) {
		return param.countdownHandler;
	}
	
	public static View getClearPhoneView(RegisterActivity param) {
		return param.clearPhoneView;
	}
	
	public static View getClearPasswordView(RegisterActivity param) {
		return param.clearPasswordView;
	}
	
	public static View getClearCodeView(RegisterActivity param) {
		return param.clearCodeView;
	}
	
	public static EditText getPhoneEdit(RegisterActivity param) {
		return param.phoneEdit;
	}
	
	public static EditText getPasswordEdit(RegisterActivity param) {
		return param.passwordEdit;
	}
	
	public static EditText getCodeEdit(RegisterActivity param) {
		return param.codeEdit;
	}
	
	public static boolean isPasswordVisible(RegisterActivity param) {
		return param.passwordVisible;
	}
	
	public static IconfontView getClearIcon(RegisterActivity param) {
		return param.clearIcon;
	}
	
	public static ActionDialog getProgressDialog(RegisterActivity param) {
		return param.errorDialog;
	}
	
	/**
	 * Builds a new RegisterRequest with login type "msisdn" and attaches the password and the SMS
	 * checkCode. It runs on registerTask, which is created once and reused, and results arrive at
	 * registerCallback.
	 */
	public static void requestRegister(RegisterActivity param, String loginName, String password, String checkCode) {
		if (param.registerTask == null) {
			param.registerTask = new RequestTask(param.registerCallback);
		}
		param.registerRequest = new RegisterRequest(loginName, "msisdn");
		param.registerRequest.pwd = password;
		param.registerRequest.checkCode = checkCode;
		param.registerTask.execute(param.registerRequest);
	}
	
	public static ActionDialog getFuliDialog(RegisterActivity param) {
		return param.fuliDialog;
	}
	
	/**
	 * Returns true after showing the string resource as a toast when value is null or exactly "".
	 * Otherwise it returns false with no toast. Only the empty string is tested, so a single space
	 * passes as non-empty.
	 */
	public static boolean checkNotEmpty(RegisterActivity param, String value, int resource) {
		if (value == null || "".equals(value)) {
			ToastUtils.show(param.mContext, param.mContext.getResources().getString(resource), true);
			return true;
		}
		return false;
	}
}
