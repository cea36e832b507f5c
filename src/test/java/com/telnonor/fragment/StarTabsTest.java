/*
 * Checks the star page's content pager after a signed-in fan has checked in and posted a topic, so
 * every tab has something to show. For each of the six tabs it waits for a known text and asserts
 * the text lies fully below the tab strip. It then reads the goods price and the fans tab's rank
 * switches, and finally follows a star from Discover's ranking. page() finds a tab's page by its
 * horizontal offset, and top() compares positions in window coordinates.
 */
package com.telnonor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mivarix.wofansclient.R;
import com.telnonor.activity.HomeActivity;
import com.telnonor.control.SlideSwitch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;
import stubserver.Steps;
import unnamed.AddTopicRequest;
import unnamed.CheckRequest;
import unnamed.StarListAdapter;
import unnamed.UserSession;

/** The star page's six tabs, each showing its content below the header, and Discover's star ranking. */
@RunWith(RobolectricTestRunner.class)
public class StarTabsTest {

	@Rule
	public StandInServer server = new StandInServer();

	/**
	 * The y of the view's top edge in window coordinates, so views under different parents compare
	 * directly.
	 */
	private static int top(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		return at[1];
	}

	/** The pager's page of a tab, laid out at its place; the others stay beside it (话题 shows the fan's name too). */
	private static View page(ViewGroup pager, int tab) {
		// Pages sit side by side, page n starting at n times the pager's width: with a 480-pixel
		// pager, tab 3 is the child whose left is 1440. The result is null until that page exists.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == tab * pager.getWidth()) {
				return pager.getChildAt(i);
			}
		}
		return null;
	}

	/** The row of Discover's star ranking that shows the star (the list binds its rows anew as it reloads). */
	private static View rankingRow(HomeActivity home, String star) {
		ListView ranking = Steps.listOf(home.getWindow().getDecorView(), StarListAdapter.class);
		return Steps.row(ranking, star);
	}

	@Test
	public void eachTabShowsItsContentBelowTheHeaderAndDiscoverFollowsFromTheRanking() throws Exception {
		HomeActivity home = Steps.home("1,3");
		Steps.register(server.server, "13900000009", "pass99");
		Steps.signIn("13900000009", "pass99");
		String fansid = UserSession.getCurrentUser().getFansid();
		// Steps.run returns ok when a request succeeds; these two requests give the 话题 and 粉丝 tabs
		// their content.
		assertEquals("ok", Steps.run(new CheckRequest(fansid, 1)));
		assertEquals("ok", Steps.run(new AddTopicRequest(1, fansid, "第一次来林夕的圈子打卡", 1, "", 0)));
		home.findViewById(R.id.main_bottom_star).performClick();
		StarFragment star = HomeActivity.getStarFragment(home);
		StandInServer.await(() -> star.contentPager.getAdapter() != null && star.contentPager.getAdapter().getCount() > 0);
		PagerAdapter tabs = star.contentPager.getAdapter();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < tabs.getCount(); i++) {
			titles.add(tabs.getPageTitle(i).toString());
		}
		assertEquals("[新闻, 图片, 视频, 话题, 周边, 粉丝]", titles.toString());

		View strip = star.getView().findViewById(R.id.content_tabs);
		List<String> shown = Arrays.asList("林夕巡演首站门票售罄", "巡演剧照", "林夕MV合集", "第一次来林夕的圈子打卡", "林夕签名专辑", "粉丝10001");
		for (int i = 0; i < 6; i++) {
			star.contentPager.setCurrentItem(i);
			// Copies for the lambda, which needs effectively final values.
			int tab = i;
			String text = shown.get(i);
			StandInServer.await(() -> {
				// Idling inside the wait lets the pager lay out the newly selected page between
				// checks.
				Steps.idle();
				return page(star.contentPager, tab) != null && Steps.text(page(star.contentPager, tab), text) != null;
			});
			// The text's top must be at or below the strip's bottom edge, so no tab's content sits
			// under the header.
			assertTrue(text + " lies below the header", top(Steps.text(page(star.contentPager, tab), text)) >= top(strip) + strip.getHeight());
		}
		// The price sits in the same row as the goods name, inside the name view's parent.
		View goods = (View) Steps.text(star.contentPager, "林夕签名专辑").getParent();
		assertEquals("68.00元", ((TextView) goods.findViewById(R.id.price)).getText().toString());
		// findViewById on the pager searches every page, which reaches the fans tab's switches.
		View fans = star.contentPager;
		SlideSwitch thisWeek = (SlideSwitch) fans.findViewById(R.id.ss_rank_last);
		SlideSwitch lastWeek = (SlideSwitch) fans.findViewById(R.id.ss_rank_week);
		// Only the first two strings of each switch are compared: the rank and the contribution.
		assertEquals("[本周排名 1, 本周贡献 10]", Arrays.asList(thisWeek.getTextStrings()).subList(0, 2).toString());
		assertEquals("[上周排名 0, 上周贡献 0]", Arrays.asList(lastWeek.getTextStrings()).subList(0, 2).toString());

		// Discover's star ranking: 关注 on a star's row follows it and the row offers 分享.
		home.findViewById(R.id.main_bottom_discover).performClick();
		StandInServer.await(() -> !Steps.rankingLoading(home.getSupportFragmentManager())
				&& Steps.listOf(home.getWindow().getDecorView(), StarListAdapter.class) != null);
		View row = rankingRow(home, "陈默");
		Steps.text(row, "关注").performClick();
		// The row is looked up again on each check, since the list rebinds rows as it reloads; 分享
		// appears in the row once the follow is stored.
		StandInServer.await(() -> Steps.text(rankingRow(home, "陈默"), "分享") != null);
		// The server's list now holds the star followed from the ranking.
		assertEquals("[林夕, 苏晴, 陈默]", Steps.followedStars(UserSession.getCurrentUser().getFansid()).toString());
	}
}
