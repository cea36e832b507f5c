/*
 * Builds the first-run guide with Robolectric, pages through it, taps its last page, then checks
 * which screen is started next and what is written to the isfirstrun preferences. Both tests share
 * tapThrough. The second test sets a current star id before building the guide, which moves the
 * destination from SelectStarActivity to HomeActivity.
 */
package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mivarix.wofansclient.R;
import com.telnonor.application.WoFansApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserSession;

/** The first-run guide: four pages; tapping the last one stores the guide as seen and enters the app. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartActivityTest {

	/** Swipes to the last page and taps it; returns the screen the guide opened. */
	private String tapThrough(FirstStartActivity guide) {
		ViewPager pager = (ViewPager) guide.findViewById(R.id.welcom_viewpager);
		assertEquals(4, pager.getAdapter().getCount());
		// Visits pages 1 to 3 in turn, and each step checks that getPageIndex follows the pager,
		// so page 3 is current when the loop ends.
		for (int page = 1; page < 4; page++) {
			pager.setCurrentItem(page);
			assertEquals(page, FirstStartActivity.getPageIndex(guide));
		}
		View last = null;
		// The tappable page is found as a pager child that has a click listener. If several have
		// one, the last such child wins. If none does, last stays null and the click below throws.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).hasOnClickListeners()) {
				last = pager.getChildAt(i);
			}
		}
		assertFalse(guide.isFinishing());
		last.performClick();
		assertTrue(guide.isFinishing());
		// getNextStartedActivity consumes the recorded intent, so a second call would return the
		// following one or null.
		return shadowOf(guide).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void tappingTheLastPageStoresTheGuideAsSeenAndPicksAStar() {
		FirstStartActivity guide = Robolectric.buildActivity(FirstStartActivity.class).setup().get();
		assertEquals(SelectStarActivity.class.getName(), tapThrough(guide));
		SharedPreferences prefs = guide.getSharedPreferences("isfirstrun", 0);
		// The default true is passed so the check fails when the key was never written, not just
		// when it holds true.
		assertFalse(prefs.getBoolean("isfirst", true));
		// The default -1 likewise makes a missing version_code fail the comparison.
		assertEquals(WoFansApplication.getInstance().getVersionCode(), prefs.getInt("version_code", -1));
	}

	@Test
	public void withAStarTheGuideGoesHome() {
		UserSession.getCurrentUser().setCurrentStarId(2);
		FirstStartActivity guide = Robolectric.buildActivity(FirstStartActivity.class).setup().get();
		assertEquals(HomeActivity.class.getName(), tapThrough(guide));
	}
}
