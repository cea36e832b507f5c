/*
 * Exercises the home screen against the StandInServer: switching the five bottom tabs, the
 * two-press back exit, and the update dialog raised when the server publishes a newer version.
 * Exits are caught by installing a SecurityManager whose checkExit records the call and throws, so
 * System.exit cannot end the shared test JVM. updateOffered publishes a version, stores the opened
 * home screen in the home field and returns the dialog. The two update tests then either follow
 * the download into the installer intent or check that a forced dialog cannot be put off.
 */
package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.mivarix.wofansclient.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StandInServer;
import unnamed.MessageDialog;
import stubserver.Steps;

/** The home screen: its five bottom tabs, back twice to leave, and the update check at its start. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Rule
	public StandInServer server = new StandInServer();

	/** Taps a bottom tab and returns the title of the page the pager then shows. */
	private static String tap(HomeActivity home, int tab) {
		home.findViewById(tab).performClick();
		Steps.idle();
		ViewPager pager = (ViewPager) home.findViewById(R.id.main_viewpager);
		// The title is read from the adapter at the pager's current item, so it proves which page
		// the click selected rather than which tab was touched.
		return pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString();
	}

	/** Runs what ends the app and tells whether it asked to end the process (stopped here: the tests share it). */
	private static boolean exits(Runnable action) {
		final boolean[] exited = {false};
		// checkPermission is overridden to do nothing so every other permission check passes,
		// including the later setSecurityManager(null) that removes this manager.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				// The flag is set before throwing, so the result survives the unwinding that stops
				// the exit.
				exited[0] = true;
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
		} catch (SecurityException e) {
			// the exit, stopped
		} finally {
			// Removed in finally so a failing action never leaves the exit trap installed for
			// later tests.
			System.setSecurityManager(null);
		}
		return exited[0];
	}

	private static void back(HomeActivity home) {
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void eachBottomTabShowsItsPageAndBackTwiceLeaves() throws Exception {
		HomeActivity home = Steps.home("3,1");
		assertEquals("square_page", tap(home, R.id.main_bottom_square));
		assertEquals(home.getResources().getColor(R.color.color_nav_button_text_select),
				((TextView) home.findViewById(R.id.main_bottom_square_text)).getCurrentTextColor());
		assertEquals("star_page", tap(home, R.id.main_bottom_star));
		assertEquals("discover_page", tap(home, R.id.main_bottom_discover));
		assertEquals("activities_page", tap(home, R.id.main_bottom_fuli));
		assertEquals("my_page", tap(home, R.id.main_bottom_my));
		assertNull("the seed offers no newer version", updateDialog());

		// The first back only shows the toast and keeps the screen open. The second one, run
		// inside exits, must request a process exit and finish the screen.
		back(home);
		assertEquals("再按一次退出客户端", Steps.toast());
		assertFalse(home.isFinishing());
		assertTrue(exits(() -> back(home)));
		assertTrue(home.isFinishing());
	}

	private static Dialog updateDialog() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof MessageDialog && dialog.isShowing()) {
				return dialog;
			}
		}
		return null;
	}

	/**
	 * Set by updateOffered so the update tests can follow the activity started from this home
	 * screen.
	 */
	private HomeActivity home;

	/** The update dialog shown at the start of the home screen. */
	private Dialog updateOffered(boolean forced) throws Exception {
		// The last argument is the forced flag; it decides whether the dialog lets the fan leave
		// the update for later.
		server.server.publishVersion(2, "1.1", "修复了已知问题", forced);
		home = Steps.home("3,1");
		StandInServer.await(() -> updateDialog() != null);
		Dialog dialog = updateDialog();
		assertTrue(Steps.text(dialog.getWindow().getDecorView(), "发现新版本") != null);
		assertTrue(Steps.text(dialog.getWindow().getDecorView(), "修复了已知问题") != null);
		return dialog;
	}

	@Test
	public void anOptionalUpdateDownloadsThePackageForTheInstaller() throws Exception {
		Dialog dialog = updateOffered(false);
		Steps.text(dialog.getWindow().getDecorView(), "立即更新").performClick();
		assertFalse(dialog.isShowing());
		VersionUpdateActivity update = (VersionUpdateActivity) Steps.follow(home);
		StandInServer.await(() -> shadowOf(update).peekNextStartedActivity() != null);
		Intent install = shadowOf(update).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The intent's data path names the downloaded file. Opening it as a zip and reading
		// assets/version.json proves the package is the published 1.1 one.
		try (ZipFile apk = new ZipFile(new File(install.getData().getPath()))) {
			String version = new String(apk.getInputStream(apk.getEntry("assets/version.json")).readAllBytes(),
					StandardCharsets.UTF_8);
			assertTrue(version, version.contains("\"updateversion\":\"1.1\""));
		}
	}

	@Test
	public void aForcedUpdateCannotBeLeftForLater() throws Exception {
		Dialog dialog = updateOffered(true);
		// A back press on a non-cancelable dialog must leave it showing.
		dialog.onBackPressed();
		assertTrue("not cancelable", dialog.isShowing());
		// On a forced update the later button must end the process instead of only closing the
		// dialog.
		assertTrue(exits(() -> Steps.text(dialog.getWindow().getDecorView(), "以后再说").performClick()));
	}
}
