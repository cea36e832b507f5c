/*
 * Takes a signed-in fan through the campaign tab. The list shows a countdown label that depends on
 * each campaign's state, and a campaign page's draw button reflects the fan's shares. A draw
 * succeeds once and is then refused. The fan is registered and signed in through Steps before the
 * tab is tapped, and the server's voucher records are read back to check the prize named in the
 * toast.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.mivarix.wofansclient.R;
import com.telnonor.activity.ActivitiesDetailWebViewActivity;
import com.telnonor.activity.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StandInServer;
import stubserver.Steps;

/** Campaigns: the 福利 list with its countdowns, a campaign's page, its share counter and the lottery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityListFragmentTest {

	@Rule
	public StandInServer server = new StandInServer();

	@Test
	public void aRunningCampaignCountsDownAndItsPageSharesAndDrawsOnceADay() throws Exception {
		Steps.register(server.server, "13800000001", "secret1");
		// Stars 3 and 1 are followed, with 3 current; the fan signs in afterwards on a login
		// screen opened over the running home screen.
		HomeActivity home = Steps.home("3,1");
		Steps.signIn("13800000001", "secret1");
		home.findViewById(R.id.main_bottom_fuli).performClick();
		Steps.idle();
		View root = home.getWindow().getDecorView();
		// The campaign list comes from the server, so its rows appear only after the answer
		// arrives.
		StandInServer.await(() -> Steps.text(root, "打榜赢门票") != null);
		// the running campaign counts down to its end, the coming one to its start
		assertNotNull(Steps.text(Steps.row(root, "打榜赢门票"), "结束倒计时："));
		assertNotNull(Steps.text(Steps.row(root, "分享抽奖"), "开始倒计时："));

		Steps.row(root, "打榜赢门票").performClick();
		ActivitiesDetailWebViewActivity page = (ActivitiesDetailWebViewActivity) Steps.follow(home);
		// The draw button's label is the text view held by the bottom click view.
		TextView drawButton = ((com.telnonor.views.BottomClickView) page.findViewById(R.id.bottom_click_view)).textView;
		assertEquals("抽奖", drawButton.getText().toString());

		// shared from the page's share button; WeChat answers the share as done
		page.findViewById(R.id.ll_top_share).performClick();
		// The share helper holds a context only after the share button has started a share, and
		// only then can a share result be handed to it.
		StandInServer.await(() -> ShareHelper.getContext(ShareHelper.getInstance()) != null);
		ShareHelper.getInstance().onShareResult(page, 1, true);
		// The label changes only after the reported share has made its round trip, so it is
		// awaited rather than read at once.
		StandInServer.await(() -> drawButton.getText().toString().equals("抽奖(0/1)"));

		page.findViewById(R.id.bottom_click_view).performClick();
		StandInServer.await(() -> String.valueOf(Steps.toast()).startsWith("恭喜您抽中"));
		// The prize named in the toast is the first field of the fan's first voucher on the
		// server.
		assertEquals("恭喜您抽中" + server.server.vouchers(UserSession.getCurrentUser().getFansid()).get(0)[0], Steps.toast());
		page.findViewById(R.id.bottom_click_view).performClick();
		StandInServer.await(() -> "今天已经抽过奖了".equals(Steps.toast()));
		// After the refused second draw, the server still holds exactly one voucher for the fan.
		assertEquals(1, server.server.vouchers(UserSession.getCurrentUser().getFansid()).size());
	}
}
