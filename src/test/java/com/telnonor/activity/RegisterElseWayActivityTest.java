/*
 * Registers by username: a name that is already taken is refused with the server's 该账号已注册, and a
 * new name registers, signs the fan in and can then log in. The taken name is created beforehand
 * with a direct RegisterRequest whose password goes through AppUtils.encryptPassword, while the
 * final login uses encodePassword.
 */
package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import unnamed.RegisterRequest;
import unnamed.UserSession;

/** Register by username: 我 → 注册 → 用户名注册 opens the username screen, which registers with account_type local. */
@RunWith(RobolectricTestRunner.class)
public class RegisterElseWayActivityTest {

	@Rule
	public StandInServer server = new StandInServer();

	@Test
	public void aFanRegistersByUsernameAndATakenNameIsRefusedWithTheServersMessage() throws Exception {
		RegisterRequest taken = new RegisterRequest("fanone", "local");
		// The request takes its password in the pwd field, set after construction.
		taken.pwd = AppUtils.encryptPassword("secret1");
		assertEquals("ok", Steps.run(taken));
		HomeActivity home = Steps.home("3,1");
		HomeActivity.getMyTab(home).performClick();
		Steps.idle();
		Steps.text(home.getWindow().getDecorView(), "注册").performClick();
		RegisterActivity register = (RegisterActivity) Steps.follow(home);
		Steps.text(register.getWindow().getDecorView(), "用户名注册").performClick();
		RegisterElseWayActivity screen = (RegisterElseWayActivity) Steps.follow(register);

		((EditText) screen.findViewById(R.id.et_user_phone)).setText("fanone");
		screen.findViewById(R.id.tv_register).performClick();
		// With no password typed, the screen refuses with this toast.
		assertEquals("请输入密码", Steps.toast());
		((EditText) screen.findViewById(R.id.et_password)).setText("secret2");
		screen.findViewById(R.id.tv_register).performClick();
		StandInServer.await(() -> "该账号已注册".equals(Steps.toast()));

		((EditText) screen.findViewById(R.id.et_user_phone)).setText("fantwo");
		screen.findViewById(R.id.tv_register).performClick();
		// The screen finishes only after a successful registration; the session then holds the new
		// fan.
		StandInServer.await(() -> screen.isFinishing());
		assertTrue(UserSession.isLoggedIn());
		assertEquals("ok", Steps.run(new LoginRequest("fantwo", AppUtils.encodePassword("secret2"), "local", "", "", "", "", "", "")));
	}
}
