/*
 * Registers an account with a user name and password instead of a phone number, reusing the phone
 * registration layout with the SMS code row and the ll_register_text block hidden. The submit
 * listener receives this activity and can read both fields through the static getters and check
 * them with checkNotEmpty. requestRegister sends a RegisterRequest with login type "local" on a
 * lazily created, reused task whose results go to registerCallback.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ElseWayRegisterCallback;
import unnamed.ElseWayRegisterListener;
import unnamed.RegisterRequest;
import unnamed.RequestCallback2;
import unnamed.RequestTask;
import unnamed.ToastUtils;

/**
 * 其他方式注册
 */
public class RegisterElseWayActivity extends WoBaseActivity {
	private TextView submitText;
	private EditText usernameEdit;
	private EditText passwordEdit;
	private LinearLayout hiddenLayout;
	
	private RequestTask registerTask;
	private RegisterRequest registerRequest;
	private RequestCallback2 registerCallback = new ElseWayRegisterCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is the same layout as the phone registration screen, so the phone field id is
		// reused here as the user name field.
		setContentView(R.layout.activity_register);
		initTop();
		titleText.setText("注册");

		usernameEdit = (EditText) findViewById(R.id.et_user_phone);
		passwordEdit = (EditText) findViewById(R.id.et_password);
		submitText = (TextView) findViewById(R.id.tv_register);
		hiddenLayout = (LinearLayout) findViewById(R.id.ll_register_text);
		
		// The SMS code row (with its send button) belongs to the phone flow only.
		((LinearLayout) findViewById(R.id.ll_register_code)).setVisibility(View.GONE);
		hiddenLayout.setVisibility(View.GONE);
		
		usernameEdit.setHint("4-20字母或数字的用户名");
		submitText.setOnClickListener(new ElseWayRegisterListener(this));
	}
	
	public static EditText getUsernameEdit(RegisterElseWayActivity param) {
		return param.usernameEdit;
	}
	
	public static void requestRegister(RegisterElseWayActivity param, String username, String password) {
		if (param.registerTask == null) {
			param.registerTask = new RequestTask(param.registerCallback);
		}
		// No check code is set, unlike the phone flow, which fills both pwd and checkCode.
		param.registerRequest = new RegisterRequest(username, "local");
		param.registerRequest.pwd = password;
		param.registerTask.execute(param.registerRequest);
	}
	
	/**
	 * Returns true and shows the string resource as a toast when value is null or exactly "";
	 * otherwise it returns false.
	 */
	public static boolean checkNotEmpty(RegisterElseWayActivity param, String value, int resource) {
		if (value == null || "".equals(value)) {
			ToastUtils.show(param.mContext, param.mContext.getResources().getString(resource), true);
			return true;
		}
		return false;
	}
	
	public static EditText getPasswordEdit(RegisterElseWayActivity param) {
		return param.passwordEdit;
	}
}
