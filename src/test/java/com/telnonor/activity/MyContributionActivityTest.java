/*
 * Opens the contributions screen from the 我 tab twice. The first time the fan has no points, and
 * the first fragment shows its empty message. After two check-ins and a like sent straight to the
 * server, both tabs must list the same two stars with points and rank. open returns the screen's
 * fragments, and rows flattens a list into one comparable string.
 */
package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import com.mivarix.wofansclient.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;
import stubserver.Steps;
import unnamed.CheckRequest;
import unnamed.LikeRequest;
import unnamed.UserSession;

/** 我的贡献: opened from the 我 tab, the fan's points per star this week and in all. */
@RunWith(RobolectricTestRunner.class)
public class MyContributionActivityTest {

	@Rule
	public StandInServer server = new StandInServer();

	@Test
	public void theContributionRowShowsThePointsPerStarThisWeekAndInAll() throws Exception {
		Steps.register(server.server, "13800000071", "abc123");
		HomeActivity home = Steps.home("3,1");
		Steps.signIn("13800000071", "abc123");
		HomeActivity.getMyTab(home).performClick();
		Steps.idle();
		// No points yet: the list says so.
		View page = open(home).get(0).getView();
		StandInServer.await(() -> Steps.text(page, "快来翻翻你偶像的牌子吧ヾ(o◕∀◕)ﾉヾ") != null);

		String fansid = UserSession.getCurrentUser().getFansid();
		assertEquals("ok", Steps.run(new CheckRequest(fansid, 3)));
		assertEquals("ok", Steps.run(new CheckRequest(fansid, 1)));
		assertEquals("ok", Steps.run(new LikeRequest(fansid, 1, 1, 101, 0)));
		// The screen is opened again so the new points are fetched by a fresh instance instead of
		// the first one.
		List<Fragment> tabs = open(home);
		for (int tab = 0; tab < 2; tab++) {
			ListView list = Steps.find(tabs.get(tab).getView(), ListView.class);
			// The adapter count includes header and footer views, so two data rows means 2 plus
			// both of those counts.
			StandInServer.await(() -> list.getAdapter().getCount() == 2 + list.getHeaderViewsCount() + list.getFooterViewsCount());
			Steps.idle();
			// Each row reads as name, points, rank, so 林夕 11 1 is one row. The weekly and total
			// tabs must agree here.
			assertEquals("林夕 11 1, 苏晴 10 1", rows(list));
		}
	}

	/** Taps 我的贡献 on the 我 tab and returns its two tabs (本周贡献, 累计贡献). */
	private static List<Fragment> open(HomeActivity home) throws Exception {
		home.findViewById(R.id.fragment_my_layout_contribution).performClick();
		MyContributionActivity screen = (MyContributionActivity) Steps.follow(home);
		assertNotNull(Steps.text(screen.getWindow().getDecorView(), "本周贡献"));
		assertNotNull(Steps.text(screen.getWindow().getDecorView(), "累计贡献"));
		return screen.getSupportFragmentManager().getFragments();
	}

	private static String rows(ListView list) {
		StringBuilder s = new StringBuilder();
		// Only attached child views are read, skipping headers at the start and footers at the
		// end. Rows not laid out would not appear in the result.
		for (int i = list.getHeaderViewsCount(); i < list.getChildCount() - list.getFooterViewsCount(); i++) {
			View row = list.getChildAt(i);
			s.append(s.length() == 0 ? "" : ", ")
					.append(((TextView) row.findViewById(R.id.star_name)).getText()).append(' ')
					.append(((TextView) row.findViewById(R.id.star_points)).getText()).append(' ')
					.append(((TextView) row.findViewById(R.id.star_ranking)).getText());
		}
		return s.toString();
	}
}
