package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import android.app.Instrumentation;

import com.mivarix.wofansclient.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;
import stubserver.Steps;
import unnamed.UserSession;

/** Log in from Home's 我 tab: 登录 opens the login screen; the fan it signs in shows on the tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Rule
	public StandInServer server = new StandInServer();

	@Test
	public void aFanLogsInFromTheMyTabAndTheTabShowsThem() throws Exception {
		Steps.register(server.server, "13800000001", "secret1");
		HomeActivity home = Steps.home("3,1");
		HomeActivity.getMyTab(home).performClick();
		Steps.idle();
		Steps.text(home.getWindow().getDecorView(), "登录").performClick();
		LoginActivity login = (LoginActivity) Steps.follow(home);
		new Instrumentation().callActivityOnPause(home);

		((EditText) login.findViewById(R.id.edit_account)).setText("13800000001");
		login.findViewById(R.id.button_login).performClick();
		// The toast is asserted without waiting, so the empty-password check has to happen before
		// any server request.
		assertEquals("请输入密码", Steps.toast());
		((EditText) login.findViewById(R.id.edit_password)).setText("secret2");
		login.findViewById(R.id.button_login).performClick();
		// The wrong password needs a server reply, so this toast is polled for instead of read at
		// once.
		StandInServer.await(() -> "账号或密码错误".equals(Steps.toast()));
		assertFalse(UserSession.isLoggedIn());

		((EditText) login.findViewById(R.id.edit_password)).setText("secret1");
		login.findViewById(R.id.button_login).performClick();
		StandInServer.await(() -> login.isFinishing());
		new Instrumentation().callActivityOnResume(home);
		Steps.idle();
		assertTrue(UserSession.isLoggedIn());
		TextView nickname = (TextView) home.findViewById(R.id.fragment_my_txt_nickname);
		// The expected nickname is 粉丝 followed by the fan id, e.g. fan id 12 shows as 粉丝12.
		assertEquals("粉丝" + UserSession.getCurrentUser().getFansid(), nickname.getText().toString());
	}
}
