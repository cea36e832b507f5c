package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mivarix.wofansclient.R;
import com.telnonor.activity.HomeActivity;

import cn.com.wo.http.result.NewsListResult;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;
import stubserver.Steps;

/** The square (圈子 tab): news of the followed stars (关注的) and of all stars (全部), refreshed and paged. */
@RunWith(RobolectricTestRunner.class)
public class TabbedListFragmentTest {

	@Rule
	public StandInServer server = new StandInServer();

	/**
	 * Reads each adapter item as a NewsBean and takes its title in adapter order, so the assertion
	 * that uses this also checks the order of the list.
	 */
	private static List<String> titles(NewsListAdapter adapter) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			titles.add(((NewsListResult.NewsBean) adapter.getItem(i)).getTitle());
		}
		return titles;
	}

	/** A finger drags over the view from one height to another and lets go. */
	private static void drag(View view, float fromY, float toY) {
		// One downTime for every event ties the down, the moves and the up into a single gesture.
		long down = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
		// Ten moves 16 ms apart. From 900 to 100, the first move lands at 820 and the tenth at
		// 100.
		for (int step = 1; step <= 10; step++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x,
					fromY + (toY - fromY) * step / 10, 0));
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, toY, 0));
		// Two seconds of main-looper time after the release let posted work, such as a load the
		// gesture set off, run before the caller looks at the list.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
	}

	/** Scrolls the list to its end as a finger does, so the app looks for more. */
	private static void scrollToEnd(PullToRefreshListView pull) {
		ListView list = pull.getRefreshableView();
		// Each drag from 90% to 10% of the height pushes the rows up. It makes at most ten tries
		// and stops once the last row is visible.
		for (int i = 0; i < 10 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
			drag(pull, pull.getHeight() * 0.9f, pull.getHeight() * 0.1f);
		}
	}

	@Test
	public void theSquareListsFollowedAndAllNewsRefreshesAndLoadsPageTwo() throws Exception {
		new Instrumentation().setInTouchMode(true); // a finger on the screen
		HomeActivity home = Steps.home("3,1");
		home.findViewById(R.id.main_bottom_square).performClick();
		ViewPager tabs = (ViewPager) home.findViewById(R.id.v1_pager);
		FansListFragment followed = (FansListFragment) ((TabPagerAdapter2) tabs.getAdapter()).getItem(0);
		// The adapter field is read straight from the fragment, and the wait checks it for null
		// before counting items.
		StandInServer.await(() -> followed.adapter != null && followed.adapter.getCount() > 0);
		assertEquals("[林夕新专辑发布会现场, 林夕巡演首站门票售罄, 苏晴街拍曝光, 林夕接受专访谈创作, 林夕粉丝见面会回顾, 林夕登上杂志封面, 林夕新歌MV幕后]",
				titles(followed.adapter).toString());

		((View) tabs.getParent()).findViewById(R.id.re_tab_1).performClick();
		assertEquals(1, tabs.getCurrentItem());
		NewsListFragment2 all = (NewsListFragment2) ((TabPagerAdapter2) tabs.getAdapter()).getItem(1);
		StandInServer.await(() -> all.adapter != null && all.adapter.getCount() > 0);
		// Page one holds ten items, and page two adds three for 13. A further end scroll brings
		// only the toast and no new rows.
		assertEquals(10, all.adapter.getCount());
		scrollToEnd(all.refreshLayout);
		StandInServer.await(() -> all.adapter.getCount() == 13);
		scrollToEnd(all.refreshLayout);
		assertEquals("没有更多数据了", Steps.toast());

		ListView list = all.refreshLayout.getRefreshableView();
		// Dragging down from 10% to 90% scrolls back to the first row; the refresh drag below
		// needs the list at its top.
		for (int i = 0; i < 10 && list.getFirstVisiblePosition() > 0; i++) {
			drag(all.refreshLayout, all.refreshLayout.getHeight() * 0.1f, all.refreshLayout.getHeight() * 0.9f);
		}
		// Starts 10 px from the top and pulls to 80% of the height, which is a pull-down refresh.
		// It reloads page one, so the count falls from 13 to 10 and the paging page returns to 1.
		drag(all.refreshLayout, 10, all.refreshLayout.getHeight() * 0.8f);
		StandInServer.await(() -> all.adapter.getCount() == 10);
		assertEquals(1, all.pagingParams.getPage());
	}
}
