/*
 * Binds a phone number to the current fans account in two steps. First a verification code is
 * requested for the typed number, which starts a 60-step countdown driven by CountdownHandler.
 * Then bindPhone checks both fields and sends a BindRequest. The countdown, inputs and clear
 * buttons are reached by outside listener and handler classes through the static accessors at the
 * bottom.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.BindPhoneClickListener;
import unnamed.BindPhoneRequestCallback;
import unnamed.BindPhoneSuccessCallback;
import unnamed.BindRequest;
import unnamed.CodeFocusListener;
import unnamed.ConfirmDialog2;
import unnamed.CountdownHandler;
import unnamed.GetSmsCodeRequest;
import unnamed.HttpCallback;
import unnamed.LoadingDialog;
import unnamed.PhoneFocusListener;
import unnamed.RequestExecutor;
import unnamed.SendCodeClickListener;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class SettingBindPhoneNumberActivity extends WoBaseActivity {
    private TextView sendCodeButton;
    public EditText phoneInput = null;
    public View phoneClearButton = null;
    private EditText codeInput = null;
    public View codeClearButton = null;
    private LoadingDialog loadingDialog = null;
    /**
     * Empty until bindPhone builds a request, then holds the request's bindCode; read back through
     * getPhoneNumber.
     */
    private String phoneNumber = "";
    /**
     * Set to 60 when a code is requested, then read, reset and decremented through the static
     * accessors.
     */
    public int countdown = 0;
    /**
     * Built during field initialisation with this activity, so it can reach the countdown
     * accessors.
     */
    private Handler countdownHandler = new CountdownHandler(this);
    private RequestExecutor sendCodeTask = null;
    private GetSmsCodeRequest sendCodeRequest = null;
    private HttpCallback sendCodeCallback = new BindPhoneRequestCallback(this);
    private RequestExecutor bindTask = null;
    private BindRequest bindRequest = null;
    private HttpCallback bindCallback = new BindPhoneSuccessCallback(this);
    private ConfirmDialog2 tipDialog = null;

    /**
     * Only null or "" count as empty, so whitespace-only text returns false. When empty, it shows
     * the empty-phone-number toast and returns true.
     */
    public static boolean isEmptyInput(SettingBindPhoneNumberActivity activity, String text, int tipResId) {
        if (text == null || "".equals(text)) {
            ToastUtils.show(activity.mContext, activity.mContext.getString(R.string.empty_phone_number2), false);
            return true;
        }
        return false;
    }

    /**
     * The executor is created once, but a fresh code request is built on every call with the given
     * phone, type "3" and the user's fans id. The countdown is then set to 60 and message 1000 is
     * posted to the handler after 1000 ms.
     */
    public static void startCodeCountdown(SettingBindPhoneNumberActivity activity, String phone) {
        if (activity.sendCodeTask == null) {
            activity.sendCodeTask = new RequestExecutor(activity.sendCodeCallback);
        }
        activity.sendCodeRequest = new GetSmsCodeRequest(phone, "3", UserSession.getCurrentUser().getFansid());
        activity.sendCodeTask.execute(activity.sendCodeRequest);
        activity.countdown = 60;
        activity.countdownHandler.sendEmptyMessageDelayed(1000, 1000L);
    }

    /**
     * Blank checks run in order: phone first, then code, so only one toast shows per tap. The
     * request is built and sent only when both pass.
     */
    public final void bindPhone() {
        if (this.bindTask == null) {
            this.bindTask = new RequestExecutor(this.bindCallback);
        }
        if (StringUtils.isBlank(this.phoneInput.getText().toString())) {
            ToastUtils.show(this.mContext, "手机号不能为空", false);
        } else if (StringUtils.isBlank(this.codeInput.getText().toString())) {
            ToastUtils.show(this.mContext, "验证码不能为空", false);
        } else {
            // The bind request carries the fans id, the type "1", the phone text and the code
            // text.
            this.bindRequest = new BindRequest(UserSession.getCurrentUser().getFansid(), "1", this.phoneInput.getText().toString(), this.codeInput.getText().toString());
            this.phoneNumber = this.bindRequest.bindCode;
            this.bindTask.execute(this.bindRequest);
        }
    }

    /**
     * A new dialog is created on each call. The given text goes to setMessageText, and the
     * dialog can be dismissed by the user.
     */
    public final void showTipDialog(String tipText) {
        this.tipDialog = new ConfirmDialog2(this.mContext);
        this.tipDialog.setMessageText(tipText);
        this.tipDialog.setPositiveText3("知道了");
        this.tipDialog.setCancelable(true);
        this.tipDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sf_activity_bind_phone);
        initTop();
        setRightButtonGone();
        setTitle("绑定手机号");
        // The right button group and right text group are hidden and rightText is shown; rightText
        // then triggers bindPhone through BindPhoneClickListener.
        this.rightButtonGroup.setVisibility(View.GONE);
        this.rightText.setVisibility(View.VISIBLE);
        this.rightTextGroup.setVisibility(View.GONE);
        this.rightText.setVisibility(View.VISIBLE);
        this.phoneInput = (EditText) findViewById(R.id.et_phone);
        this.codeInput = (EditText) findViewById(R.id.et_code);
        this.sendCodeButton = (TextView) findViewById(R.id.tv_send_code);
        this.phoneClearButton = findViewById(R.id.iv_phone_clear);
        this.codeClearButton = findViewById(R.id.iv_code_clear);
        // Each input gets its own focus listener, and each listener is handed this activity.
        this.phoneInput.setOnFocusChangeListener(new PhoneFocusListener(this));
        this.codeInput.setOnFocusChangeListener(new CodeFocusListener(this));
        this.sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        this.rightText.setOnClickListener(new BindPhoneClickListener(this));
    }

    public static LoadingDialog getLoadingDialog(SettingBindPhoneNumberActivity activity) {
        return activity.loadingDialog;
    }

    public static void setLoadingDialog(SettingBindPhoneNumberActivity activity, LoadingDialog dialog) {
        activity.loadingDialog = dialog;
    }

    public static String getPhoneNumber(SettingBindPhoneNumberActivity activity) {
        return activity.phoneNumber;
    }

    public static Handler getCountdownHandler(SettingBindPhoneNumberActivity activity) {
        return activity.countdownHandler;
    }

    public static void resetCountdown(SettingBindPhoneNumberActivity activity, int countdown) {
        activity.countdown = countdown;
    }

    public static TextView getSendCodeButton(SettingBindPhoneNumberActivity activity) {
        return activity.sendCodeButton;
    }

    public static EditText getPhoneInput(SettingBindPhoneNumberActivity activity) {
        return activity.phoneInput;
    }

    public static View getPhoneClearButton(SettingBindPhoneNumberActivity activity) {
        return activity.phoneClearButton;
    }

    public static View getCodeClearButton(SettingBindPhoneNumberActivity activity) {
        return activity.codeClearButton;
    }

    public static int getCountdown(SettingBindPhoneNumberActivity activity) {
        return activity.countdown;
    }

    /**
     * Pre-decrement returns the new value: 60 becomes 59 and 59 is returned.
     */
    public static int decrementCountdown(SettingBindPhoneNumberActivity activity) {
        return --activity.countdown;
    }
}
