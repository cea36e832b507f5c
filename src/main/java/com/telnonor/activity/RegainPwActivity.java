/*
 * Password recovery form: the user enters a phone number, asks for an SMS code, then submits the
 * code together with a new password. requestSmsCode and resetPassword each create their own
 * RequestExecutor on first use, bound to separate callbacks, so the two requests report to
 * different listeners. Asking for a code sets a 60-step countdown and posts a delayed message to
 * the countdown handler, which can read and step the counter through getCountdown and
 * decrementCountdown. Focus listeners and text watchers built with this activity use the public
 * getters to keep the dividers and the submit button's look in step with the input.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnonor.control.IconfontView;

import unnamed.StringUtils;
import unnamed.RequestExecutor;
import unnamed.HttpCallback;
import unnamed.ForgetPwRequest;
import unnamed.GetSmsCodeRequest;
import unnamed.RegainPwCountdownHandler;
import unnamed.RegainPwSendCodeCallback;
import unnamed.RegainPwResetCallback;
import unnamed.RegainPwFirstLineFocusListener;
import unnamed.RegainPwThirdLineFocusListener;
import unnamed.RegainPwSecondLineFocusListener;
import unnamed.RegainPwSendCodeClickListener;
import unnamed.RegainPwSubmitClickListener;
import unnamed.RegainPwPhoneTextWatcher;
import unnamed.RegainPwPasswordToggleListener;
import unnamed.RegainPwFormTextWatcher;
import unnamed.ToastUtils;

public class RegainPwActivity extends WoBaseActivity {

	private EditText phoneEdit;
	private EditText passwordEdit;
	private EditText codeEdit;

	private TextView sendCodeButton;
	private TextView submitButton;
	private IconfontView clearButton;

	private View topDivider;
	private View middleDivider;
	private View bottomDivider;

	/**
	 * Remaining countdown steps: zero until requestSmsCode sets it to 60.
	 */
	private int countdown = 0;
	private Handler countdownHandler = new RegainPwCountdownHandler(this);
	private TextWatcher inputWatcher = new RegainPwFormTextWatcher(this);

	private RequestExecutor requestManager;
	private RequestExecutor submitManager;
	private GetSmsCodeRequest sendCodeRequest;
	private ForgetPwRequest submitRequest;

	private HttpCallback sendCodeListener = new RegainPwSendCodeCallback(this);
	private HttpCallback submitListener = new RegainPwResetCallback(this);

	public int decrementCountdown() {
		// Post-decrement: returns the value before the step, so from 60 it returns 60 and leaves
		// 59.
		return countdown--;
	}

	public int resetCountdown(int countdown) {
		// Sets the counter to zero and returns that zero.
		this.countdown = 0;
		return this.countdown;
	}

	public long keepLong(long result) {
		return result;
	}

	/**
	 * Returns true, after showing the string resource messageId as a toast, when field is null or
	 * empty. Any other text, whitespace included, returns false with no toast.
	 */
	public boolean checkNotEmpty(String field, int messageId) {
		boolean result = true;
		if (field == null || "".equals(field)) {
			String warn = mContext.getResources().getString(messageId);
			ToastUtils.show(mContext, warn, true);
		} else {
			result = false;
		}
		return result;
	}

	public int getCountdown() {
		return countdown;
	}

	public TextView getSendCodeButton() {
		return sendCodeButton;
	}

	public Handler getCountdownHandler() {
		return countdownHandler;
	}

	public View getTopDivider() {
		return topDivider;
	}

	public View getBottomDivider() {
		return bottomDivider;
	}

	public View getMiddleDivider() {
		return middleDivider;
	}

	public EditText getPhoneEdit() {
		return phoneEdit;
	}

	public EditText getCodeEdit() {
		return codeEdit;
	}

	public EditText getPasswordEdit() {
		return passwordEdit;
	}

	public IconfontView getClearButton() {
		return clearButton;
	}

	public final void updateSubmitButton() {
		String phone = phoneEdit.getText().toString();
		String code = codeEdit.getText().toString();
		String password = passwordEdit.getText().toString();

		// The button is drawn red only when all three fields are non-blank according to
		// StringUtils.isBlank, and grey otherwise; only the background changes, and the click
		// listener stays attached.
		boolean isEnabled = !StringUtils.isBlank(phone)
				&& !StringUtils.isBlank(code) && !StringUtils.isBlank(password);
		if (!isEnabled)
			submitButton.setBackgroundResource(R.drawable.btn_gray);
		else
			submitButton.setBackgroundResource(R.drawable.btn_red);
	}

	public final void requestSmsCode(String msisdn) {
		// The SMS executor is created on the first request and reused for later ones.
		if (requestManager == null)
			requestManager = new RequestExecutor(sendCodeListener);

		sendCodeRequest = new GetSmsCodeRequest(msisdn, "2");
		requestManager.execute(sendCodeRequest);
		// The counter is armed as soon as the request is queued, without waiting for a reply; the
		// handler receives a message with code 1000 one second later.
		countdown = 60;
		countdownHandler.sendEmptyMessageDelayed(1000, 1000);
	}

	public final void resetPassword(String msisdn, String newPw, String smsCode) {
		// A separate executor from the SMS one, so each request keeps its own callback.
		if (submitManager == null)
			submitManager = new RequestExecutor(submitListener);

		// ForgetPwRequest takes the SMS code before the new password.
		submitRequest = new ForgetPwRequest("1", msisdn, smsCode, newPw);
		submitManager.execute(submitRequest);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regain_password);

		initTop();
		titleText.setText("找回密码");
		leftButtonGroup.setBackgroundResource(R.color.top_blue_button_bg);
		setRightButtonGone();

		phoneEdit = (EditText) findViewById(R.id.phone_number);
		passwordEdit = (EditText) findViewById(R.id.password);
		codeEdit = (EditText) findViewById(R.id.code);
		sendCodeButton = (TextView) findViewById(R.id.send_code);
		submitButton = (TextView) findViewById(R.id.btn_submit);
		clearButton = (IconfontView) findViewById(R.id.clear_pw);

		topDivider = (View) findViewById(R.id.top_form_divider);
		middleDivider = (View) findViewById(R.id.middle_form_divider);
		bottomDivider = (View) findViewById(R.id.bottom_form_divider);

		submitButton.setText("确认");

		// Sets the button's starting look before any watcher is attached.
		updateSubmitButton();

		// Each field gets its own focus listener built with this activity, which exposes the three
		// dividers to them.
		phoneEdit.setOnFocusChangeListener(new RegainPwFirstLineFocusListener(
				this));
		passwordEdit
				.setOnFocusChangeListener(new RegainPwThirdLineFocusListener(
						this));
		codeEdit.setOnFocusChangeListener(new RegainPwSecondLineFocusListener(
				this));

		sendCodeButton.setOnClickListener(new RegainPwSendCodeClickListener(
				this));

		submitButton
				.setOnClickListener(new RegainPwSubmitClickListener(this));

		// The phone field has its own watcher, while the code and password fields share
		// inputWatcher.
		phoneEdit.addTextChangedListener(new RegainPwPhoneTextWatcher(this));

		passwordEdit.addTextChangedListener(inputWatcher);
		codeEdit.addTextChangedListener(inputWatcher);

		clearButton.setOnClickListener(new RegainPwPasswordToggleListener(this));

		phoneEdit.setHint(getResources().getString(R.string.placeholder_phone));
		passwordEdit.setHint(getResources().getString(
				R.string.placeholder_create_password));

		// A phone number passed in the intent prefills the field; because the phone watcher is
		// already attached by this point, setText triggers it.
		String test = getIntent().getStringExtra("account_msisdn");

		if (!StringUtils.isBlank(test))
			phoneEdit.setText(test);
	}

}
