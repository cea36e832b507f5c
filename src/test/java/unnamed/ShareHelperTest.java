package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.mivarix.wofansclient.R;
import com.telnonor.activity.DetailWebViewActivity;
import com.telnonor.activity.HomeActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StandInServer;
import stubserver.Steps;

/** Share: the share sheet on an article and on a followed star, each target, the share counted on the server. */
@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

	@Rule
	public StandInServer server = new StandInServer();

	@Test
	public void anArticleAndAStarAreSharedToEachTargetAndCounted() throws Exception {
		HomeActivity home = Steps.home("3,1");
		Steps.register(server.server, "13800000001", "secret1");
		Steps.signIn("13800000001", "secret1");
		// Waits until at least one row beyond the header views is laid out, because the click
		// below takes the child at index getHeaderViewsCount() as the first news row.
		StandInServer.await(() -> {
			ListView list = Steps.find(home.findViewById(R.id.lvPush), ListView.class);
			return list != null && list.getChildCount() > list.getHeaderViewsCount();
		});
		ListView news = Steps.find(home.findViewById(R.id.lvPush), ListView.class);
		news.getChildAt(news.getHeaderViewsCount()).performClick();
		DetailWebViewActivity article = (DetailWebViewActivity) Steps.follow(home);
		StandInServer.await(() -> article.isServiceConnection);

		int[] targets = {R.id.option1_layout, R.id.option4_layout, R.id.option3_layout, R.id.option2_layout};
		for (int i = 0; i < targets.length; i++) {
			article.findViewById(R.id.article_collect_icon).performClick();
			share(article, targets[i], false);
			// Counts add up across passes: the third pass (option3_layout) expects a sharecount of
			// 3.
			assertEquals(i + 1, shareCount(i + 1));
		}

		// A share to QQ without the title the SDK needs: the SDK's error, nothing counted.
		article.findViewById(R.id.article_collect_icon).performClick();
		share(article, R.id.option3_layout, true);
		assertEquals("用户取消", Steps.toast());
		// Still four lottery broadcasts, so the failed share sent none.
		assertEquals(4, lotteryBroadcasts().size());

		home.findViewById(R.id.main_bottom_discover).performClick();
		Steps.idle();
		View starShare = Steps.text(home.getWindow().getDecorView(), "分享");
		assertNotNull(starShare);
		starShare.performClick();
		share(home, R.id.option1_layout, false);
		// The count carries on from the article's four shares, so the star share must read 5.
		assertEquals(5, shareCount(5));
	}

	/** Picks a target on the share sheet and follows the share screen and the SDK's answer. */
	private static void share(Activity from, int target, boolean dropTitle) throws Exception {
		Dialog sheet = ShadowDialog.getLatestDialog();
		sheet.findViewById(target).performClick();
		StandInServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
		if (dropTitle) {
			// The title extra is removed from the pending intent before Steps.follow starts it, so
			// the share screen opens without one.
			shadowOf(from).peekNextStartedActivity().removeExtra("title");
		}
		Activity screen = Steps.follow(from);
		StandInServer.await(() -> screen.isFinishing());
		if (shadowOf(screen).peekNextStartedActivity() != null) { // WeChat answers through WXEntryActivity
			Steps.follow(screen);
		}
		Steps.idle();
	}

	/** The share count of the lottery broadcast after the given number of shares. */
	private static int shareCount(int shares) throws Exception {
		// Waits for an exact total, so a share that sent two broadcasts, or none, never meets the
		// condition.
		StandInServer.await(() -> lotteryBroadcasts().size() == shares);
		List<Intent> sent = lotteryBroadcasts();
		// The newest broadcast holds the running count; a broadcast without the extra reads as 0.
		return sent.get(sent.size() - 1).getIntExtra("sharecount", 0);
	}

	private static List<Intent> lotteryBroadcasts() {
		List<Intent> all = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		all.removeIf(intent -> !"ActivitiesDetailWebViewActivity_Lottery".equals(intent.getAction()));
		return all;
	}
}
