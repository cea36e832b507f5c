package com.telnonor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivarix.wofansclient.R;
import com.telnonor.activity.HomeActivity;
import com.telnonor.activity.SelectStarActivity;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.com.wo.hlz.view.HorizontalListView;
import stubserver.StandInServer;
import stubserver.Steps;
import unnamed.CheckInDialog;
import unnamed.StarListAdapter;
import unnamed.UserSession;

/** The star page of a signed-in fan: switching followed stars, check-in, follow and unfollow. */
@RunWith(RobolectricTestRunner.class)
public class StarFragmentTest {

	@Rule
	public StandInServer server = new StandInServer();

	/** Waits for a new dialog of the app's check-in and returns the text of its shown tip. */
	private static CheckInDialog checkIn(Dialog before) throws Exception {
		// Waits for a showing check-in dialog that is not the one passed in; passing the previous
		// dialog makes the second check-in wait for a new one instead of returning the closed
		// first.
		StandInServer.await(() -> ShadowDialog.getLatestDialog() instanceof CheckInDialog
				&& ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
		return (CheckInDialog) ShadowDialog.getLatestDialog();
	}

	private static String title(StarFragment star) {
		return ((TextView) star.getView().findViewById(R.id.title_star)).getText().toString();
	}

	@Test
	public void aFanSwitchesStarsChecksInOnceADayFollowsAndUnfollows() throws Exception {
		HomeActivity home = Steps.home("1,3");
		Steps.register(server.server, "13900000008", "pass88");
		Steps.signIn("13900000008", "pass88");
		home.findViewById(R.id.main_bottom_star).performClick();
		StarFragment star = HomeActivity.getStarFragment(home);
		// The page is ready once the star info is loaded and the action reads 签到, which a followed
		// star shows.
		StandInServer.await(() -> star.starInfo != null && "签到".equals(star.followText.getText().toString()));
		assertEquals("林夕", title(star));

		// Check-in: counted once; the second tap the same day says so.
		star.followLayout.performClick();
		// null accepts any check-in dialog, since none has been shown yet.
		CheckInDialog first = checkIn(null);
		assertNotNull(Steps.text(first.getWindow().getDecorView(), "签到成功"));
		// The first check-in shows 10; the second tap shows the same 10 with the
		// already-checked-in tip, so the day counts once.
		assertEquals("10", first.primaryText.getText().toString());
		first.findViewById(R.id.close).performClick();
		star.followLayout.performClick();
		CheckInDialog second = checkIn(first);
		assertNotNull(Steps.text(second.getWindow().getDecorView(), "今天已经签到过了"));
		assertEquals("10", second.primaryText.getText().toString());
		second.findViewById(R.id.close).performClick();

		// The followed-star picker: the menu opens the strip of followed stars; a tap shows that star.
		star.menuLayout.performClick();
		HorizontalListView strip = (HorizontalListView) star.getView().findViewById(R.id.star_list);
		// Position 0 is the strip's + item and the followed stars come after it, so two followed
		// stars make 3 entries; both the adapter count and the laid-out children are awaited
		// before clicking.
		StandInServer.await(() -> strip.getAdapter().getCount() == 3 && strip.getChildCount() == 3);
		// Position 2 is the second followed star, 苏晴.
		strip.performItemClick(strip.getChildAt(2), 2, 0);
		assertEquals("苏晴", title(star));

		// Follow: a star from Discover's ranking opens with 关注; a tap follows it on the server.
		home.findViewById(R.id.main_bottom_discover).performClick();
		// Waits until the ranking has stopped loading and its list is shown.
		StandInServer.await(() -> !Steps.rankingLoading(home.getSupportFragmentManager())
				&& Steps.listOf(home.getWindow().getDecorView(), StarListAdapter.class) != null);
		ListView ranking = Steps.listOf(home.getWindow().getDecorView(), StarListAdapter.class);
		View row = Steps.row(ranking, "陈默");
		row.performClick();
		StandInServer.await(() -> star.starInfo != null && "陈默".equals(star.starInfo.getStarname())
				&& "关注".equals(star.followText.getText().toString()));
		star.followLayout.performClick();
		// guanzhu turns 1 once the server has accepted the follow.
		StandInServer.await(() -> star.starInfo.getGuanzhu() == 1);
		assertEquals("成功关注陈默", Steps.toast());
		// The server's list, and not only the screen, now holds the third star.
		assertEquals("[林夕, 苏晴, 陈默]", Steps.followedStars(UserSession.getCurrentUser().getFansid()).toString());

		// Unfollow: the strip's + opens the picker, whose own strip drops the star; 完成 stores it.
		star.menuLayout.performClick();
		// Three followed stars plus the + item make 4 entries.
		StandInServer.await(() -> strip.getAdapter().getCount() == 4 && strip.getChildCount() == 4);
		strip.getChildAt(0).performClick();
		SelectStarActivity picker = (SelectStarActivity) Steps.follow(home);
		// The picker lists the three followed stars; tapping position 2, 陈默, drops it, and the
		// confirm button stores the shorter list.
		StandInServer.await(() -> picker.starAdapter.getCount() == 3 && picker.starListView.getChildCount() == 3);
		picker.starListView.performItemClick(picker.starListView.getChildAt(2), 2, 0);
		picker.findViewById(R.id.addcontents_right_button_test).performClick();
		StandInServer.await(() -> picker.isFinishing());
		// Lets home process the picker's result before the star page is checked.
		Steps.idle();
		assertEquals("[林夕, 苏晴]", Steps.followedStars(UserSession.getCurrentUser().getFansid()).toString());
		// The shown star is still 陈默, now unfollowed, so the action reads 关注 again.
		assertEquals("关注", star.followText.getText().toString());
	}
}
