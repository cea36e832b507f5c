/*
 * Signs in through each third-party icon on the login screen twice, driving each screen with a
 * Robolectric activity controller and checking the fan the server links to each account type. The
 * first round records the fan id for each type. The second round must get the same ids, so a
 * repeat sign-in has to reuse the fan rather than create another.
 */
package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mivarix.wofansclient.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StandInServer;
import stubserver.Steps;
import unnamed.UserInfo2;
import unnamed.UserSession;

/** Third-party sign-in: each service's icon on the login screen, through the app's own listeners to login.do. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivitySdkTest {

	@Rule
	public StandInServer server = new StandInServer();

	@Test
	public void qqWeChatAndWeiboSignInTheDevicesUserAndFindTheSameFanAgain() throws Exception {
		HomeActivity home = Steps.home("3,1");
		home.findViewById(R.id.main_bottom_my).performClick();
		Steps.idle();
		home.findViewById(R.id.fragment_my_txt_login).performClick();
		// The intent the login row started is reused to build the first LoginActivity, so it
		// carries whatever extras the tab passed.
		Intent opened = shadowOf(home).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
		ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, opened).setup();
		// icon, account type, nickname, gender
		Object[][] services = {
				{R.id.label_login_qq, "qq", "QQ用户", "女"},
				{R.id.label_login_wechat, "wx", "微信用户", "男"},
				{R.id.label_login_weibo, "bo", "微博用户", "男"}};
		Map<String, String> fans = new HashMap<String, String>();
		for (int round = 0; round < 2; round++) {
			for (Object[] service : services) {
				signIn(login.get(), (Integer) service[0]);
				// Each sign-in finishes the screen, so its controller is driven to destroy here
				// and a fresh one is built at the end of the iteration.
				login.pause().stop().destroy();
				UserInfo2 fan = UserSession.getCurrentUser();
				// fansOf must list exactly one fan for the account type, the session's, in both
				// rounds.
				assertEquals(Collections.singletonList(fan.getFansid()), server.server.fansOf((String) service[1]));
				assertTrue(fan.getNickname(), fan.getNickname().startsWith((String) service[2]));
				assertEquals(service[3], fan.getSex());
				if (round == 0) {
					fans.put((String) service[1], fan.getFansid());
				}
				// In round 0 this compares the id with itself. Only in round 1 does it check that
				// the id matches the first sign-in.
				assertEquals(fans.get(service[1]), fan.getFansid());
				login = Robolectric.buildActivity(LoginActivity.class).setup();
			}
		}
	}

	/** Taps a service's icon, follows the screen it opens, and waits for the login screen to close. */
	private static void signIn(LoginActivity login, int icon) throws Exception {
		login.findViewById(icon).performClick();
		Steps.follow(login);
		StandInServer.await(() -> login.isFinishing());
	}
}
