/*
 * Runs the first-start path. With the first-run preference stored, the splash leads to the star
 * picker, whose recommend, male and combo tabs each list the server's stars. One star is picked on
 * the male tab and another on the search screen, and 完成 then opens Home with both followed.
 * names() waits for a grid's adapter and reads star names from it, grid() finds a tab's grid, and
 * tap() clicks a named row. The search screen's result is handed back to the picker by hand,
 * because Robolectric does not deliver activity results itself.
 */
package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.mivarix.wofansclient.R;
import com.telnonor.application.WoFansApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.wo.http.result.GetStarListResult.StarInfo;
import stubserver.StandInServer;
import stubserver.Steps;

/** Picking stars on a fresh start: the picker's tabs, the search screen, and 完成 storing the picks. */
@RunWith(RobolectricTestRunner.class)
public class SelectStarActivityTest {

	@Rule
	public StandInServer server = new StandInServer();

	/** The names shown in a grid once it has its rows. */
	private static List<String> names(GridView grid) throws Exception {
		// An empty adapter also keeps the wait going, so a grid that is still loading is never
		// read as an empty list.
		StandInServer.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Items are StarInfo, read in adapter order, which the assertions compare exactly.
			names.add(((StarInfo) grid.getAdapter().getItem(i)).getStarname());
		}
		return names;
	}

	private static GridView grid(android.support.v4.app.Fragment tab) {
		return Steps.find(tab.getView(), GridView.class);
	}

	/** Taps the grid's row of the named star. */
	private static void tap(GridView grid, String name) throws Exception {
		int row = names(grid).indexOf(name);
		// Lets the grid lay out its child views before getChildAt is used.
		Steps.idle();
		grid.performItemClick(grid.getChildAt(row), row, grid.getAdapter().getItemId(row));
	}

	@Test
	public void aNewUserPicksStarsFromTheTabsAndTheSearchAndEntersTheApp() throws Exception {
		// Stores isfirst false and the current version code under isfirstrun, which is the state
		// in which this test expects the splash to lead to the picker.
		WoFansApplication.getInstance().getSharedPreferences("isfirstrun", 0).edit().putBoolean("isfirst", false)
				.putInt("version_code", WoFansApplication.getInstance().getVersionCode()).commit();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		StandInServer.await(() -> SplashActivity.isNavigated(splash));
		// Advances the main looper by 2000 ms so the splash's delayed step runs and starts the
		// next activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		SelectStarActivity picker = (SelectStarActivity) Steps.follow(splash);
		View root = picker.getWindow().getDecorView();
		StandInServer.await(() -> picker.recommendTab != null);
		assertEquals("[林夕, 陈默, 苏晴, 白露]", names(grid(picker.recommendTab)).toString());

		picker.findViewById(R.id.addcontents_right_button_test).performClick();
		// With nothing picked, 完成 is refused.
		assertEquals("请至少选择一位明星", Steps.toast());

		Steps.text(root, "男").performClick();
		assertEquals("[陈默, 周航, 韩星]", names(grid(picker.maleTab)).toString());
		// Picks 周航, one of the two names the final assertion expects.
		tap(grid(picker.maleTab), "周航");
		Steps.text(root, "组合").performClick();
		assertEquals("[星河乐队]", names(grid(picker.comboTab)).toString());

		// The search screen: found stars show with no loading row; a name with no star shows the no-result row and no stars.
		picker.findViewById(R.id.sf_bottom_bar).performClick();
		// The intent is only peeked, so Steps.follow can still take it; it is kept so the search
		// result can be handed back later.
		Intent toSearch = shadowOf(picker).peekNextStartedActivity();
		SelStarSearchActivity search = (SelStarSearchActivity) Steps.follow(picker);
		View searchRoot = search.getWindow().getDecorView();
		((EditText) search.findViewById(R.id.et_search)).setText("林");
		// Searching 林 matches only 林夕 among the server's stars.
		GridView results = SelStarSearchActivity.getStarGrid(search);
		assertEquals("[林夕]", names(results).toString());
		Steps.idle();
		assertTrue("the results are shown", results.isShown() && results.getChildAt(0).isShown());
		assertNull(Steps.text(searchRoot, "正在加载…"));
		assertNull(Steps.text(searchRoot, "没有找到相关明星"));
		tap(results, "林夕");
		((EditText) search.findViewById(R.id.et_search)).setText("无此人");
		// No star matches, so the await polls until the no-result row appears.
		StandInServer.await(() -> Steps.text(searchRoot, "没有找到相关明星") != null);
		assertNotNull(Steps.text(searchRoot, "点击重试"));
		assertFalse("no stars with the no-match view", results.isShown());
		search.finish();
		// Delivers the search screen's result to the picker, which is how the pick made there
		// joins the picker's own picks.
		shadowOf(picker).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

		picker.findViewById(R.id.addcontents_right_button_test).performClick();
		// Waits until 完成 starts the next activity, which must be Home.
		StandInServer.await(() -> shadowOf(picker).peekNextStartedActivity() != null);
		assertEquals(HomeActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
		// Both picks are stored: 林夕 from the search and 周航 from the male tab.
		assertEquals("[林夕, 周航]", Steps.followedStars(null).toString());
	}
}
