/*
 * Checks the My tab's counters and its unread badge against activity that two registered fans
 * create through the app's requests. The first fan posts a topic and a comment, adds a collection
 * and likes the topic. The second fan then comments on that topic and replies to the first fan's
 * comment, and the first fan signs back in and the counts are read. Simulated time is then
 * advanced two minutes on another tab, so that the message service, run from the home screen's
 * recorded start, polls and sets the badge.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.com.wo.http.result.AddCommentResult;
import cn.com.wo.http.result.AddTopicResult;

import com.mivarix.wofansclient.R;
import com.telnonor.activity.HomeActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StandInServer;
import stubserver.Steps;

/** The My tab: its counts, the unread polling of the message service and the badges it sets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFragmentTest {

	@Rule
	public StandInServer server = new StandInServer();


	/**
	 * The id of whoever is signed in at the moment of the call, so its value changes with each
	 * signIn.
	 */
	private static String me() {
		return UserSession.getCurrentUser().getFansid();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void theTabCountsWhatTheFanDidAndShowsTheBadgeWhenTheServicePollsANewComment() throws Exception {
		Steps.register(server.server, "13800000003", "secret3");
		Steps.register(server.server, "13800000004", "secret4");
		HomeActivity home = Steps.home("3,1");
		// Without this the message service would only be recorded and never run, and the badge
		// checked below would never appear.
		Steps.startServices(home); // the message service the home screen starts
		home.findViewById(R.id.main_bottom_my).performClick();
		Steps.idle();
		View root = home.getWindow().getDecorView();
		// not signed in: the tab offers to sign in instead of counts
		assertTrue(root.findViewById(R.id.fragment_my_txt_login).isShown());

		Steps.signIn("13800000003", "secret3");
		String fan = me();
		// The requests run directly as the signed-in fan. The topic id comes back as a string and
		// the comment id as a number; both are reused by the second fan's requests.
		int topic = Integer.parseInt(((AddTopicResult) Steps.call(new AddTopicRequest(3, fan, "我的第一个话题", 1, "", 0))).getTopicid());
		int comment = ((AddCommentResult) Steps.call(new AddCommentRequest(3, 1, 105, 1, fan, 0, 0, 0, "街拍好看"))).getCommentid();
		Steps.call(new AddCollectionRequest(fan, 3, 1, 105));
		Steps.call(new LikeRequest(fan, 3, 3, topic, 0));
		Steps.signIn("13800000004", "secret4");
		// Two comments by the second fan aimed at the first fan's topic and comment; the message
		// count of 2 read later matches them.
		Steps.call(new AddCommentRequest(3, 3, topic, 1, me(), 0, 0, 0, "沙发"));
		Steps.call(new AddCommentRequest(3, 1, 105, 0, me(), comment, comment, Integer.parseInt(fan), "同意"));
		Steps.signIn("13800000003", "secret3");

		// Tapping the tab again makes it show the fan now signed in; the counts arrive
		// asynchronously, so the first one is awaited before the others are read.
		home.findViewById(R.id.main_bottom_my).performClick();
		StandInServer.await(() -> text(root, R.id.fragment_my_text_collection).equals("1"));
		assertEquals("2", text(root, R.id.fragment_my_text_message));
		assertEquals("2", text(root, R.id.fragment_my_text_dynamic));
		assertEquals("1", text(root, R.id.fragment_my_text_contribution));
		// The red dot on the tab stays hidden until the service has polled.
		assertEquals(View.GONE, root.findViewById(R.id.fragment_my_img_ic_message_red).getVisibility());

		// on another tab two minutes on, the service asks for the unread counts and badges the 我 tab
		home.findViewById(R.id.main_bottom_fuli).performClick();
		// Two minutes of looper time let the service's delayed poll fire, and await then waits for
		// its answer to set the bottom-bar badge.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
		StandInServer.await(() -> root.findViewById(R.id.main_bottom_my_new).getVisibility() == View.VISIBLE);
		home.findViewById(R.id.main_bottom_my).performClick();
		Steps.idle();
		assertTrue(root.findViewById(R.id.fragment_my_img_ic_message_red).isShown());
	}
}
