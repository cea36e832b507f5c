/*
 * Registers a new phone number from the 我 tab. The test opens the user agreement, is refused for a
 * number already registered and for a wrong code, then registers with the code the server sent and
 * ends signed in. openRegister() reaches the register screen from a fresh home, and the final
 * login request shows the server stored the password.
 */
package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.mivarix.wofansclient.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StandInServer;
import stubserver.Steps;
import unnamed.AppUtils;
import unnamed.LoginRequest;
import unnamed.UserSession;

/** Register by phone from Home's 我 tab: 注册, the code the stand-in's SMS gateway sends, a password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

	@Rule
	public StandInServer server = new StandInServer();

	@Test
	public void aFanRegistersByPhoneWithTheSmsCodeAndIsSignedIn() throws Exception {
		// Registered beforehand, so the first code request meets 该手机号已注册.
		Steps.register(server.server, "13800000002", "secret2");
		RegisterActivity register = openRegister();
		Steps.text(register.getWindow().getDecorView(), "用户协议").performClick();
		WoOtherWebViewActivity agreement = (WoOtherWebViewActivity) Steps.follow(register);
		assertNotNull(Steps.text(agreement.getWindow().getDecorView(), "用户协议"));

		((EditText) register.findViewById(R.id.et_user_phone)).setText("13800000002");
		register.findViewById(R.id.tv_code).performClick();
		// This refusal is shown in a dialog, not a toast, so the latest dialog's view tree is
		// searched.
		StandInServer.await(() -> Steps.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该手机号已注册") != null);

		((EditText) register.findViewById(R.id.et_user_phone)).setText("13800000003");
		register.findViewById(R.id.tv_code).performClick();
		// Waits until the server records a code for the new number before reading it.
		StandInServer.await(() -> server.server.smsCode("13800000003", 1) != null);
		// Kept for later; the next line types whichever of 000000 and 000001 differs from it, e.g.
		// 000001 when the real code is 000000, so the wrong-code path always runs.
		String code = server.server.smsCode("13800000003", 1);
		((EditText) register.findViewById(R.id.et_user_phone_code)).setText(code.equals("000000") ? "000001" : "000000");
		((EditText) register.findViewById(R.id.et_password)).setText("secret3");
		register.findViewById(R.id.tv_register).performClick();
		StandInServer.await(() -> "验证码错误".equals(Steps.toast()));

		((EditText) register.findViewById(R.id.et_user_phone_code)).setText(code);
		register.findViewById(R.id.tv_register).performClick();
		StandInServer.await(() -> register.isFinishing());
		// Registering also signs the fan in, so the session's user has the new number bound.
		assertEquals("13800000003", UserSession.getCurrentUser().getBindphone());
		LoginRequest login = new LoginRequest("13800000003", AppUtils.encodePassword("secret3"), "local", "", "", "", "", "", "");
		assertEquals("ok", Steps.run(login));
	}

	private static RegisterActivity openRegister() throws Exception {
		HomeActivity home = Steps.home("3,1");
		HomeActivity.getMyTab(home).performClick();
		Steps.idle();
		Steps.text(home.getWindow().getDecorView(), "注册").performClick();
		return (RegisterActivity) Steps.follow(home);
	}
}
