/*
 * Edits each field of a signed-in fan's profile (sex, birthday, area, nickname, shipping address
 * and avatar), then reopens the profile and checks that every value comes back from the server.
 * The helpers do what Robolectric leaves to the test. back() hands a finished screen's result to
 * its caller, picture() writes an image file for the gallery pick, and loaded() recognises that
 * image by its centre pixel. open() taps the avatar on the 我 tab and waits out the loading dialog,
 * so the 我 tab must already be showing.
 */
package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivarix.wofansclient.R;
import com.telnonor.application.HostedWoFansApplication;
import com.telnonor.timewheelview.WheelView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StandInServer;
import stubserver.Steps;

/** 个人资料: opened from the 我 tab; sex, birthday, area, nickname, address and avatar kept and shown again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingMyProfileActivityTest {

	@Rule
	public StandInServer server = new StandInServer();

	@Test
	public void eachChangeIsShownAgainWhenTheProfileIsReopened() throws Exception {
		Steps.register(server.server, "13800000081", "abc123");
		HomeActivity home = Steps.home("3,1");
		Steps.signIn("13800000081", "abc123");
		HomeActivity.getMyTab(home).performClick();
		Steps.idle();
		SettingMyProfileActivity profile = open(home);

		// Sex: 女.
		profile.findViewById(R.id.setting_profile_sex_female_row).performClick();
		// The selected sex is shown by the female label turning pink, which femaleShown() checks.
		StandInServer.await(() -> femaleShown(profile));

		// Birthday: the wheels turned to 1995-6-15.
		profile.findViewById(R.id.setting_profile_birthday_layout).performClick();
		// The latest dialog is the date picker that the row opened.
		Dialog picker = ShadowDialog.getLatestDialog();
		View wheels = picker.getWindow().getDecorView();
		((WheelView) wheels.findViewById(R.id.year)).setCurrentItem(1995 - 1950);
		((WheelView) wheels.findViewById(R.id.month)).setCurrentItem(5);
		((WheelView) wheels.findViewById(R.id.day)).setCurrentItem(14);
		// Wheel indexes are zero-based offsets: year 1995 - 1950 = 45, month 5 is June and day 14
		// is the 15th, which gives 1995-6-15.
		wheels.findViewById(R.id.confirmButton).performClick();
		StandInServer.await(() -> "1995-6-15".equals(text(profile, R.id.setting_profile_birthday)));

		// Area: a province from the asset, then its city.
		profile.findViewById(R.id.setting_profile_area_layout).performClick();
		SelectAreaActivity provinces = (SelectAreaActivity) Steps.follow(profile);
		// 广东 must be in the province list, or tapRow fails.
		tapRow(provinces, "广东");
		SelectAreaCityActivity cities = (SelectAreaCityActivity) Steps.follow(provinces);
		tapRow(cities, "深圳");
		// Results are passed back by hand, city screen to provinces and then provinces to profile,
		// after which the profile shows 广东 深圳.
		back(cities, provinces);
		back(provinces, profile);
		StandInServer.await(() -> "广东 深圳".equals(text(profile, R.id.setting_profile_area)));

		// Nickname: empty is refused, then a name is kept.
		profile.findViewById(R.id.setting_profile_nickname_layout).performClick();
		SettingModifyNickNameActivity nickname = (SettingModifyNickNameActivity) Steps.follow(profile);
		((EditText) nickname.findViewById(R.id.nickname_edit)).setText("");
		// An empty nickname is refused.
		nickname.rightText.performClick();
		assertEquals("请输入昵称", Steps.toast());
		((EditText) nickname.findViewById(R.id.nickname_edit)).setText("小粉");
		nickname.rightText.performClick();
		// Its result is not handed back; the reopened profile checks the nickname instead.
		StandInServer.await(nickname::isFinishing);

		// Shipping address: a 10-digit phone is refused, then the address is kept.
		profile.findViewById(R.id.setting_profile_address_layout).performClick();
		UpdateaddrinfoActivity address = (UpdateaddrinfoActivity) Steps.follow(profile);
		((EditText) address.findViewById(R.id.et_shouhuoren)).setText("李四");
		((EditText) address.findViewById(R.id.et_phone)).setText("1380000008");
		((EditText) address.findViewById(R.id.et_diqu)).setText("广东 深圳");
		((EditText) address.findViewById(R.id.et_shouhuodizhi)).setText("南山区科技园1号");
		((EditText) address.findViewById(R.id.et_youbian)).setText("518000");
		// The phone typed above has ten digits, so it is refused.
		address.rightText.performClick();
		assertEquals("手机号应该为11位", Steps.toast());
		((EditText) address.findViewById(R.id.et_phone)).setText("13800000082");
		address.rightText.performClick();
		StandInServer.await(address::isFinishing);
		// Hands the address screen's result to the profile, which then reloads.
		back(address, profile);
		// The profile reloads from the server behind its loading dialog, which holds the screen till then.
		StandInServer.await(() -> !SettingMyProfileActivity.getLoadingDialog(profile).isShowing());

		// Avatar: a picture from the device's gallery, uploaded.
		profile.findViewById(R.id.setting_profile_avatar_layout).performClick();
		// The avatar dialog's gallery choice starts a chooser for a result.
		ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.gallery).performClick();
		Intent chooser = shadowOf(profile).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Answers the chooser with the picture's file URI, as a gallery app would.
		shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
		// Polled until the avatar shows the picked picture's colour at its centre.
		StandInServer.await(() -> loaded(SettingMyProfileActivity.getAvatarView(profile)));

		// Reopened: each change again, read from the server.
		profile.finish();
		// A new profile instance, which reads every field from the server.
		SettingMyProfileActivity again = open(home);
		StandInServer.await(() -> loaded(SettingMyProfileActivity.getAvatarView(again)));
		assertEquals("小粉", text(again, R.id.setting_profile_nickname));
		assertEquals("1995-6-15", text(again, R.id.setting_profile_birthday));
		assertEquals("广东 深圳", text(again, R.id.setting_profile_area));
		assertEquals("南山区科技园1号", text(again, R.id.setting_profile_address));
		assertTrue(femaleShown(again));
	}

	/** Taps 我's avatar, which opens the profile when signed in. */
	private static SettingMyProfileActivity open(HomeActivity home) throws Exception {
		home.findViewById(R.id.fragment_my_img_avatar).performClick();
		SettingMyProfileActivity profile = (SettingMyProfileActivity) Steps.follow(home);
		// The profile loads from the server behind a loading dialog.
		StandInServer.await(() -> !SettingMyProfileActivity.getLoadingDialog(profile).isShowing());
		// Returned only after the loading dialog is gone, so its fields are filled.
		return profile;
	}

	private static String text(Activity screen, int id) {
		// Trimmed, so whitespace around a shown value does not affect comparisons.
		return ((TextView) screen.findViewById(id)).getText().toString().trim();
	}

	private static void tapRow(Activity screen, String name) {
		// Uses the first ListView under the screen's decor view.
		ListView list = Steps.find(screen.getWindow().getDecorView(), ListView.class);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Items are compared with the name by equals; the first match is clicked by position
			// with a null view and the position as its id.
			if (name.equals(list.getAdapter().getItem(i))) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		// A name that is not listed fails the test here.
		throw new AssertionError(name + " not listed");
	}

	/** The screen closed with a result, which Android hands to the one that started it. */
	private static void back(Activity closed, Activity to) {
		// The closed screen must have finished; its starting intent is what Robolectric's
		// receiveResult uses to find the matching request.
		assertTrue(closed.isFinishing());
		shadowOf(to).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
		// Runs the looper so the caller's handling of the result finishes before the next step.
		Steps.idle();
	}

	/** A picture on the device's card, as its gallery keeps it. */
	private static File picture() throws Exception {
		// Written under HostedWoFansApplication.CARD in DCIM, with the parent folders made first.
		File file = new File(HostedWoFansApplication.CARD, "DCIM/me.png");
		file.getParentFile().mkdirs();
		// A 120 by 120 bitmap filled with rgb(30, 160, 90) and saved as PNG at quality 100;
		// loaded() later looks for this colour.
		Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.rgb(30, 160, 90));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	private static boolean femaleShown(Activity screen) {
		// Any text colour other than the pink resource means female is not selected.
		return ((TextView) screen.findViewById(R.id.setting_profile_sex_female_text)).getCurrentTextColor()
				== screen.getResources().getColor(R.color.pink);
	}

	/** The avatar shows the picked picture (its colour in the middle). */
	private static boolean loaded(ImageView view) {
		Drawable d = view.getDrawable();
		// A non-bitmap drawable, such as a placeholder, means the uploaded picture is not shown
		// yet.
		if (!(d instanceof BitmapDrawable)) {
			return false;
		}
		Bitmap shown = ((BitmapDrawable) d).getBitmap();
		// Only the centre pixel is compared, so scaling or cropping of the 120 by 120 picture
		// still matches as long as its middle keeps the colour.
		return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == Color.rgb(30, 160, 90);
	}
}
