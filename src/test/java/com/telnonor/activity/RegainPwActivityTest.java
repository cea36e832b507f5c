/*
 * Resets a registered fan's password through login's 忘记密码 screen. Each local refusal is checked in
 * order: no code, then no password, then a password under six characters. Afterwards the server
 * must reject the old password and accept the new one. The SMS code is read from the server's
 * record of what it sent.
 */
package com.telnonor.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.mivarix.wofansclient.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;
import stubserver.Steps;
import unnamed.AppUtils;
import unnamed.LoginRequest;

/** Reset a forgotten password: 我 → 登录 → 忘记密码, the SMS code, a new password; then only the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class RegainPwActivityTest {

	@Rule
	public StandInServer server = new StandInServer();

	@Test
	public void aFanResetsTheirPasswordWithTheSmsCodeAndLogsInWithTheNewOne() throws Exception {
		Steps.register(server.server, "13800000005", "oldpass1");
		HomeActivity home = Steps.home("3,1");
		HomeActivity.getMyTab(home).performClick();
		Steps.idle();
		Steps.text(home.getWindow().getDecorView(), "登录").performClick();
		LoginActivity login = (LoginActivity) Steps.follow(home);
		((EditText) login.findViewById(R.id.edit_account)).setText("13800000005");
		Steps.text(login.getWindow().getDecorView(), "忘记密码？").performClick();
		RegainPwActivity regain = (RegainPwActivity) Steps.follow(login);
		regain.findViewById(R.id.send_code).performClick();
		StandInServer.await(() -> "验证码已发送".equals(Steps.toast()));

		regain.findViewById(R.id.btn_submit).performClick();
		assertEquals("请输入验证码", Steps.toast());
		((EditText) regain.findViewById(R.id.code)).setText(server.server.smsCode("13800000005", 2));
		regain.findViewById(R.id.btn_submit).performClick();
		assertEquals("请输入密码", Steps.toast());
		((EditText) regain.findViewById(R.id.password)).setText("new12");
		regain.findViewById(R.id.btn_submit).performClick();
		assertEquals("密码不能少于6位", Steps.toast());
		((EditText) regain.findViewById(R.id.password)).setText("newpass1");
		regain.findViewById(R.id.btn_submit).performClick();
		StandInServer.await(() -> regain.isFinishing());

		// The old password now fails at the server with this message; login() builds the request
		// the way the app does, encoding the password with AppUtils.
		assertEquals("102账号或密码错误", Steps.run(login("oldpass1")));
		Steps.signIn("13800000005", "newpass1");
	}

	private static LoginRequest login(String password) {
		// Sends the account, the encoded password and the type local, with every other field
		// empty.
		return new LoginRequest("13800000005", AppUtils.encodePassword(password), "local", "", "", "", "", "", "");
	}
}
