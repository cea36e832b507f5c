/*
 * A signed-in fan changes the password from the profile screen, then binds a new phone, and
 * finally signs in with the new phone and new password to reach the same fan id. Refusals are
 * checked in order: a mismatched confirmation, then a wrong old password, then a wrong SMS code.
 * Each screen's send button is pressed through Steps.toastOf.
 */
package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.mivarix.wofansclient.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;
import stubserver.Steps;
import unnamed.UserSession;

/** Password and phone of a signed-in fan: 我 → 设置 → 个人资料 → 密码 / 手机号. */
@RunWith(RobolectricTestRunner.class)
public class SettingModifyPwdActivityTest {

	@Rule
	public StandInServer server = new StandInServer();

	@Test
	public void aFanChangesThePasswordAndBindsANewPhoneThenSignsInWithBoth() throws Exception {
		Steps.register(server.server, "13900000001", "oldpass1");
		HomeActivity home = Steps.home("3,1");
		Steps.signIn("13900000001", "oldpass1");
		// Kept to show that the new phone and password lead to the same fan.
		String fansid = UserSession.getCurrentUser().getFansid();
		home.findViewById(R.id.main_bottom_my).performClick();
		Steps.idle();
		home.findViewById(R.id.fragment_my_layout_setting).performClick();
		Activity settings = Steps.follow(home);
		settings.findViewById(R.id.ll_setting_myprofile).performClick();
		Activity profile = Steps.follow(settings);

		profile.findViewById(R.id.setting_profile_password_layout).performClick();
		SettingModifyPwdActivity pwd = (SettingModifyPwdActivity) Steps.follow(profile);
		Steps.type(pwd, R.id.setting_modify_pwd_old_pwd, "wrongpw1");
		Steps.type(pwd, R.id.setting_modify_pwd_new_pwd, "newpass1");
		Steps.type(pwd, R.id.setting_modify_pwd_confirm_pwd, "newpass2");
		// The old password is also wrong here, yet the mismatch is the refusal reported.
		assertEquals("两次密码输入不一致，请重新输入！", Steps.toastOf(pwd.rightText));
		Steps.type(pwd, R.id.setting_modify_pwd_confirm_pwd, "newpass1");
		assertEquals("原密码错误", Steps.toastOf(pwd.rightText));
		Steps.type(pwd, R.id.setting_modify_pwd_old_pwd, "oldpass1");
		// All three fields are right, so the screen finishes; its toast is not checked.
		Steps.toastOf(pwd.rightText);
		assertTrue(pwd.isFinishing());

		profile.findViewById(R.id.setting_profile_phone_number_layout).performClick();
		SettingBindPhoneNumberActivity bind = (SettingBindPhoneNumberActivity) Steps.follow(profile);
		Steps.type(bind, R.id.et_phone, "13900000002");
		assertEquals("验证码已发送", Steps.toastOf(bind.findViewById(R.id.tv_send_code)));
		// Types a code that is always wrong: 111111 if the real code is 000000, otherwise 000000.
		Steps.type(bind, R.id.et_code, "000000".equals(server.server.smsCode("13900000002", 3)) ? "111111" : "000000");
		assertEquals("验证码错误", Steps.toastOf(bind.rightText));
		Steps.type(bind, R.id.et_code, server.server.smsCode("13900000002", 3));
		Steps.toastOf(bind.rightText);
		assertTrue(bind.isFinishing());

		// Signing in with the bound phone and the changed password together needs both changes to
		// have reached the server.
		Steps.signIn("13900000002", "newpass1");
		assertEquals(fansid, UserSession.getCurrentUser().getFansid());
		settings.findViewById(R.id.ll_setting_myprofile).performClick();
		View phoneRow = Steps.follow(settings).findViewById(R.id.setting_profile_phone_number_layout);
		// Polled because the phone row fills in after the server answers.
		StandInServer.await(() -> Steps.text(phoneRow, "13900000002") != null);
		assertNotNull(Steps.text(phoneRow, "手机号"));
	}
}
