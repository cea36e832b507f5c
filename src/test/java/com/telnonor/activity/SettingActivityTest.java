/*
 * Exercises the 我 tab's feedback and settings screens for a signed-in fan. Feedback is sent and
 * stored by the server with the fan's id, the image cache is emptied, and the about screen's
 * version and agreement are checked. Finally the test switches to a second account through login.
 * Steps.toastOf is called both to tap a view and to read the toast that follows.
 */
package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.mivarix.wofansclient.R;
import com.telnonor.application.WoFansApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StandInServer;
import stubserver.Steps;
import unnamed.AppStorage;
import unnamed.UserSession;

/** The My tab's 意见反馈 and 设置: feedback, clear cache, about us, switch account. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	@Rule
	public StandInServer server = new StandInServer();

	@Test
	public void aFanSendsFeedbackClearsTheCacheReadsAboutUsAndSwitchesToAnotherFan() throws Exception {
		HomeActivity home = Steps.home("3,1");
		Steps.register(server.server, "13900000011", "pass1111");
		Steps.register(server.server, "13900000012", "pass2222");
		Steps.signIn("13900000011", "pass1111");
		// Kept to check the stored feedback's fansid and that the later switch gives a different
		// fan.
		String first = UserSession.getCurrentUser().getFansid();
		home.findViewById(R.id.main_bottom_my).performClick();
		Steps.idle();

		home.findViewById(R.id.fragment_my_layout_feedback).performClick();
		SettingFeedbackActivity feedback = (SettingFeedbackActivity) Steps.follow(home);
		// Sending empty feedback is refused.
		assertEquals("反馈内容不能为空!", Steps.toastOf(feedback.rightText));
		Steps.type(feedback, R.id.evt_feedback_content, "希望多发一些视频");
		Steps.type(feedback, R.id.evt_feedback_phone, "13900000011");
		// This toast is not checked; the screen finishing shows that the send succeeded.
		Steps.toastOf(feedback.rightText);
		assertTrue(feedback.isFinishing());
		// The server's first stored feedback entry, a map of its fields.
		Map<String, String> kept = server.server.feedback().get(0);
		assertEquals("希望多发一些视频", kept.get("opinion"));
		assertEquals(first, kept.get("fansid"));

		home.findViewById(R.id.fragment_my_layout_setting).performClick();
		SettingActivity settings = (SettingActivity) Steps.follow(home);
		// A file in the image directory, whose folders are made first if absent, gives clearing
		// the cache something to delete.
		File cached = new File(AppStorage.getInstance().getImageDir(), "cached.png");
		cached.getParentFile().mkdirs();
		Files.write(cached.toPath(), new byte[] {1, 2, 3});
		settings.findViewById(R.id.ll_setting_cacle).performClick();
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertNotNull(Steps.text(dialog, "是否清空缓存？"));
		// The dialog asks to confirm clearing, not to sign in, so the fan counts as signed in.
		assertNull(Steps.text(dialog, "登录后才能继续操作"));
		// Tapping the dialog's confirm button clears the cache and shows the toast; the file must
		// then be gone.
		assertEquals("清空缓存完毕", Steps.toastOf(dialog.findViewById(R.id.v1_dialog_complete)));
		assertFalse(cached.exists());

		settings.findViewById(R.id.ll_setting_aboutus).performClick();
		Activity about = Steps.follow(settings);
		assertNotNull(Steps.text(about.getWindow().getDecorView(),
				"版本号：V" + WoFansApplication.getInstance().getVersionName()));
		assertEquals("已经是最新版本", Steps.toastOf(about.findViewById(R.id.about_check_update_ll)));
		about.findViewById(R.id.about_agreement_ll).performClick();
		assertTrue(Steps.follow(about) instanceof WoOtherWebViewActivity);

		// The logout row reads 切换账号, and tapping it opens login.
		assertNotNull(Steps.text(settings.getWindow().getDecorView(), "切换账号"));
		settings.findViewById(R.id.ll_setting_logout).performClick();
		LoginActivity login = (LoginActivity) Steps.follow(settings);
		Steps.type(login, R.id.edit_account, "13900000012");
		Steps.type(login, R.id.edit_password, "pass2222");
		login.findViewById(R.id.button_login).performClick();
		StandInServer.await(() -> login.isFinishing());
		// Once login finishes, the new Home is the activity started from settings.
		HomeActivity second = (HomeActivity) Steps.follow(settings);
		second.findViewById(R.id.main_bottom_my).performClick();
		Steps.idle();
		String fan = "粉丝" + UserSession.getCurrentUser().getFansid();
		// The session now holds a different fan, and the 我 tab shows that fan's 粉丝 name.
		assertFalse(first.equals(UserSession.getCurrentUser().getFansid()));
		assertNotNull(Steps.text(second.getWindow().getDecorView(), fan));
	}
}
