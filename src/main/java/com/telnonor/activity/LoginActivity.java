/*
 * Runs the sign-in screen: an account and password login, plus Weibo, QQ and WeChat sign-in. The
 * password path checks the fields, encodes the password and calls startLogin. The QQ and Weibo
 * icons open their own sign-in screens. The WeChat icon sends an authorization request through the
 * WeChat SDK. LoginReceiver turns AUTH_LOGIN broadcasts into startLogin calls tagged "wx", "qq" or
 * "bo". Every login goes through one shared RequestExecutor and loginCallback. The receiver is
 * registered in onCreate and unregistered in onDestroy. Static accessors take the activity and
 * return its underline views, loading dialog, tip dialog and login type.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telnonor.control.IconfontView;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.mivarix.wofansclient.wxapi.QQEntryActivity;
import com.mivarix.wofansclient.wxapi.WBAuthActivity;

import unnamed.AppUtils;
import unnamed.HttpCallback;
import unnamed.LoadingDialog;
import unnamed.CustomDialog;
import unnamed.LoginDialogCallback;
import unnamed.LoginPasswordFocusListener;
import unnamed.LoginPromptManager;
import unnamed.LoginRequest;
import unnamed.LoginRequestCallback;
import unnamed.LoginResultCallback2;
import unnamed.LoginTextWatcher;
import unnamed.LoginUsernameFocusListener;
import unnamed.RequestExecutor;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class LoginActivity extends WoBaseActivity implements View.OnClickListener {

	private EditText accountInput;
	private EditText passwordInput;
	private TextView loginButton;
	private TextView registerButton;
	private TextView forgetPasswordButton;
	private View accountUnderline;
	private View passwordUnderline;
	private IconfontView qqLoginIcon;
	private IconfontView wechatLoginIcon;
	private IconfontView weiboLoginIcon;
	private LoginRequest loginParams;
	private LoginReceiver authReceiver;
	private IntentFilter authFilter;
	private IWXAPI wxApi;
	private RequestExecutor loginTask;
	/**
	 * Which path started the current login: 0 for account and password, 1 for WeChat, 2 for QQ, 3
	 * for Weibo. It is package-private so LoginReceiver can set it just before calling startLogin.
	 */
	int logintype = 0;
	/**
	 * Holds a LoadingDialog and stays null until setUserData stores one.
	 */
	private LoadingDialog userData = null;
	private String currentLoginMethod = null;

	/**
	 * One watcher instance is attached to both inputs, so an edit in either field reaches the same
	 * listener.
	 */
	private TextWatcher textWatcher = new LoginTextWatcher(LoginActivity.this);

	public static View getAccountUnderline(LoginActivity activity) {
		return activity.accountUnderline;
	}

	public static View getPasswordUnderline(LoginActivity activity) {
		return activity.passwordUnderline;
	}

	public static LoadingDialog getUserData(LoginActivity activity) {
		return activity.userData;
	}

	public static void setUserData(LoginActivity activity, LoadingDialog dialog) {
		activity.userData = dialog;
	}

	public static int getLoginType(LoginActivity activity) {
		return activity.logintype;
	}

	/**
	 * 登录
	 */
	final void startLogin(String fansid, String fanpwd, String type,
			String nickname, String access_token, String icon, String platform,
			String token, String unionid) {
		// The executor is created on the first login and reused afterwards, always with
		// loginCallback. Each call builds a fresh LoginRequest and replaces loginParams. Social
		// logins pass an empty password and put the gender value in the access_token slot.
		if (loginTask == null) {
			loginTask = new RequestExecutor(loginCallback);
		}
		loginParams = new LoginRequest(fansid, fanpwd, type, nickname,
				access_token, icon, platform, token, unionid);
		loginTask.execute(loginParams);
	}

	/**
	 * Only null or a zero-length string counts as empty, so "   " passes here. It returns true
	 * after showing the given message as a toast, which lets onClick stop with a single negated
	 * test.
	 */
	private boolean checkEmpty(String text, int emptyMessageId) {
		boolean empty = false;
		if (text == null || "".equals(text)) {
			ToastUtils.show(mContext, mContext.getString(emptyMessageId), false);
			empty = true;
		}
		return empty;
	}

	/**
	 * 登录请求回调
	 */
	private HttpCallback loginCallback = new LoginRequestCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		// checkEmpty, the toasts and the tip dialog all use mContext, so it must be set before any
		// click can arrive.
		this.mContext = LoginActivity.this;

		// 广播过滤
		authFilter = new IntentFilter();
		// This action string must match the one LoginReceiver compares in onReceive, or broadcasts
		// will be ignored.
		authFilter.addAction("com.mivarix.wofansclient.AUTH_LOGIN");
		authReceiver = new LoginReceiver(this);
		// Only this app's own sign-in screens send it, so other apps may not.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(authReceiver, authFilter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(authReceiver, authFilter);
		}

		initTop();
		setTitle(getResources().getString(R.string.label_title_login));

		topGroup.setBackgroundResource(2131230749);
		setRightButtonGone();

		accountInput = (EditText) findViewById(R.id.edit_account);
		passwordInput = (EditText) findViewById(R.id.edit_password);
		loginButton = (TextView) findViewById(R.id.button_login);
		registerButton = (TextView) findViewById(R.id.button_register);
		forgetPasswordButton = (TextView) findViewById(R.id.button_forget_password);
		accountUnderline = findViewById(R.id.underline_account);
		passwordUnderline = findViewById(R.id.underline_password);
		weiboLoginIcon = (IconfontView) findViewById(R.id.label_login_weibo);
		qqLoginIcon = (IconfontView) findViewById(R.id.label_login_qq);
		wechatLoginIcon = (IconfontView) findViewById(R.id.label_login_wechat);


		// Sets the button background from the fields' contents before any typing happens.
		updateLoginButton();

		loginButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		forgetPasswordButton.setOnClickListener(this);
		weiboLoginIcon.setOnClickListener(this);
		qqLoginIcon.setOnClickListener(this);
		wechatLoginIcon.setOnClickListener(this);

		accountInput.setOnFocusChangeListener(new LoginUsernameFocusListener(
				LoginActivity.this));
		passwordInput.setOnFocusChangeListener(new LoginPasswordFocusListener(
				LoginActivity.this));

		accountInput.addTextChangedListener(textWatcher);
		passwordInput.addTextChangedListener(textWatcher);
	}

	/**
	 * Only the background changes. The button still receives clicks when a field is blank, so
	 * onClick runs its own empty checks.
	 */
	public final void updateLoginButton() {
		if (StringUtils.isBlank(accountInput.getText().toString())
				|| StringUtils.isBlank(passwordInput.getText().toString())) {
			loginButton.setBackgroundResource(2130837771);
		} else {
			loginButton.setBackgroundResource(R.drawable.selector_button_bg1);
		}
	}

	private CustomDialog tipDialog = null;

	public static CustomDialog getTipDialog(LoginActivity activity) {
		return activity.tipDialog;
	}

	/**
	 * Each call clears the current user's needToFuLi flag. The dialog is built and wired once,
	 * then reused. Later calls only replace the body text and show it again.
	 */
	public final void showTipDialog(String tips) {
		UserSession.getCurrentUser().setNeedToFuLi(false);
		if (tipDialog == null) {
			tipDialog = new CustomDialog(mContext);
			tipDialog.setDismissListener(new LoginResultCallback2(
					LoginActivity.this));
			tipDialog.setOnActionListener(new LoginDialogCallback(
					LoginActivity.this));
			tipDialog.disableCancel(false);
			tipDialog.setPositiveText("知道了");
			tipDialog.setNegativeText("去看看");
			tipDialog.setCancelable(true);
			tipDialog.onConfirm();
		}
		tipDialog.setBodyText(tips);
		tipDialog.show();
	}

	@Override
	protected void onDestroy() {
		// Paired with the registration in onCreate. The receiver holds a reference to this
		// activity, so it must not outlive it.
		unregisterReceiver(authReceiver);
		// When the screen closes without a login, any pending action held by LoginPromptManager is
		// cleared.
		if (!UserSession.isLoggedIn()) {
			LoginPromptManager.getInstance().setPendingAction(null, null);
		}
		// wxApi is non-null only after a WeChat tap.
		if (wxApi != null) {
			wxApi.unregisterApp();
			wxApi = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// 1001 is the request code for both the register and forgot-password screens. An OK result
		// from either one closes this login screen.
		if (requestCode == 1001 && resultCode == RESULT_OK) {
			finish();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	public void onClick(final View vv) {

		// Every click first resets both underlines to the light line color.
		passwordUnderline.setBackgroundResource(R.color.light_line);
		accountUnderline.setBackgroundResource(R.color.light_line);

		if (vv == loginButton) {
			final String fansid = accountInput.getText().toString();
			final String fanpwd = passwordInput.getText().toString();
			// The checks run in order: empty account, then empty password, then length. For
			// example "12345" gets the short-password toast, while "123456" is encoded and sent.
			if (!checkEmpty(accountInput.getText().toString(),
					R.string.prompt_empty_account)
					&& !checkEmpty(passwordInput.getText().toString(),
							R.string.prompt_empty_password)) {

				// Length is measured on the raw text, before encoding.
				if (passwordInput.getText().toString().length() < 6) {
					ToastUtils.show(mContext, mContext.getString(R.string.prompt_short_password), false);
				} else {
					// 密码加密
					String encoded = AppUtils.encodePassword(fanpwd);
					String type = "local";
					currentLoginMethod = type;
					logintype = 0;
					// Local login passes type "local" and empty strings for all six social
					// parameters.
					startLogin(fansid, encoded, type, "", "", "", "", "", "");
				}
			}
		} else if (vv == registerButton) {
			Intent intent = new Intent(mContext, RegisterActivity.class);
			startActivityForResult(intent, 1001);

		} else if (vv == forgetPasswordButton) {
			Intent intent = new Intent(mContext, RegainPwActivity.class);
			intent.putExtra("account_msisdn",
					accountInput.getText().toString());
			// The current account text is sent as "account_msisdn" so the recovery screen can use
			// it.
			startActivityForResult(intent, 1001);

		} else if (vv == weiboLoginIcon) {
			Intent intent = new Intent(mContext,
					WBAuthActivity.class);
			// Weibo and QQ screens are started without a request code, so onActivityResult never
			// sees their results.
			startActivity(intent);
		} else if (vv == qqLoginIcon) {
			Intent intent = new Intent(mContext,
					QQEntryActivity.class);
			startActivity(intent);
		} else if (vv == wechatLoginIcon) {
			// A new IWXAPI is created on each WeChat tap and replaces the previous field value.
			wxApi = WXAPIFactory.createWXAPI(this,
					"YOUR_WX_APP_ID", false);
			wxApi.registerApp("YOUR_WX_APP_ID");
			// A support value of zero or less shows a toast asking the user to install or update
			// WeChat.
			if (wxApi.getWXAppSupportAPI() <= 0) {
				Toast.makeText(mContext, "请先安装或更新微信！", Toast.LENGTH_LONG)
						.show();
			}
			wxApi.registerApp("YOUR_WX_APP_ID");
			final SendAuth.Req req = new SendAuth.Req();
			// The snsapi_userinfo scope asks for the user's profile, and "wx_login" is the state
			// string sent with the request.
			req.scope = "snsapi_userinfo";
			req.state = "wx_login";
			wxApi.sendReq(req);
		}
	}

	/**
	 * A static nested class that keeps an explicit reference to the activity. It maps the
	 * "authlogin" extra to one of three login types; any other value does nothing.
	 */
	public static class LoginReceiver extends BroadcastReceiver {

		private LoginActivity activity;

		public LoginReceiver(LoginActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			String type = intent.getStringExtra("authlogin");
			if (action.equals("com.mivarix.wofansclient.AUTH_LOGIN")) {

				if (type.equals("wx")) {// 微信授权登陆

					// The WeChat unionid goes in the last slot, which only this branch fills.
					activity.logintype = 1;
					final String wx_openid = intent.getStringExtra("wx_openid");
					final String wx_unionid = intent.getStringExtra("wx_unionid");
					final String wx_nickname = intent.getStringExtra("wx_nickname");
					final String wx_sex = intent.getStringExtra("wx_sex");
					final String wx_headimgurl = intent
							.getStringExtra("wx_headimgurl");
					activity.startLogin(wx_openid, "", "wx", wx_nickname, wx_sex,
							wx_headimgurl, "", "", wx_unionid);

				} else if (type.equals("qq")) { // qq授权登陆

					// QQ sends no unionid. Its avatar URL comes from the qq_figureurl_qq_1 extra.
					activity.logintype = 2;
					final String qq_openid = intent.getStringExtra("qq_openid");
					final String qq_nickname = intent.getStringExtra("qq_nickname");
					final String qq_gender = intent.getStringExtra("qq_gender");
					final String qq_figureurl_qq_1 = intent
							.getStringExtra("qq_figureurl_qq_1");
					activity.startLogin(qq_openid, "", "qq", qq_nickname,
							qq_gender, qq_figureurl_qq_1, "", "", "");

				} else if (type.equals("weibo")) {// 微博授权登陆

					activity.logintype = 3;
					final String wb_openid = intent.getStringExtra("wb_openid");
					final String wb_nickname = intent.getStringExtra("wb_nickname");
					final String wb_gender = intent.getStringExtra("wb_gender");
					final String WB_imgurl = intent.getStringExtra("wb_imgurl");

					// The broadcast type "weibo" is sent to the server as "bo".
					activity.startLogin(wb_openid, "", "bo", wb_nickname, wb_gender,
							WB_imgurl, "", "", "");
				}

			}

		}
	}

}
