package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mivarix.wofansclient.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StandInServer;
import stubserver.Steps;
import unnamed.AppUtils;
import unnamed.UserSession;

/** Vouchers: a prize won in the lottery, claimed on 我的卡券 and shown with its card number and password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCardVoucherActivityTest {

	@Rule
	public StandInServer server = new StandInServer();

	/** Draws once in the running campaign from the 福利 tab (the seed's odds make it a win). */
	private static void winAPrize(HomeActivity home) throws Exception {
		home.findViewById(R.id.main_bottom_fuli).performClick();
		Steps.idle();
		View root = home.getWindow().getDecorView();
		// The campaign row arrives from the server, so its text is polled for before the row is
		// clicked.
		StandInServer.await(() -> Steps.text(root, "打榜赢门票") != null);
		Steps.row(root, "打榜赢门票").performClick();
		Activity page = Steps.follow(home);
		page.findViewById(R.id.bottom_click_view).performClick();
		// String.valueOf turns a missing toast into the text null, so startsWith never throws
		// while polling.
		StandInServer.await(() -> String.valueOf(Steps.toast()).startsWith("恭喜您抽中"));
	}

	private static MyCardVoucherActivity openVouchers(HomeActivity home) throws Exception {
		home.findViewById(R.id.main_bottom_my).performClick();
		Steps.idle();
		home.findViewById(R.id.fragment_my_layout_kaquan).performClick();
		return (MyCardVoucherActivity) Steps.follow(home);
	}

	@Test
	public void aWonVoucherIsClaimedOnceAndShowsItsCardAndPassword() throws Exception {
		Steps.register(server.server, "13800000002", "secret2");
		HomeActivity home = Steps.home("3,1");
		Steps.startServices(home); // the message service the home screen starts
		Steps.signIn("13800000002", "secret2");
		winAPrize(home);
		// The server's record of the fan's first voucher. Index 1 and 2 are checked below as card
		// number and password, and index 3 as its claim state.
		String[] prize = server.server.vouchers(UserSession.getCurrentUser().getFansid()).get(0);

		// Opened first and left untouched, so it keeps the unclaimed row for the repeated claim at
		// the end.
		MyCardVoucherActivity stale = openVouchers(home);
		MyCardVoucherActivity vouchers = openVouchers(home);
		View root = vouchers.getWindow().getDecorView();
		StandInServer.await(() -> Steps.text(root, "点击领取") != null);
		String value = ((TextView) vouchers.findViewById(R.id.prize_price_tv)).getText().toString();
		// Expects a whole number followed by 元门票 or 元卡券, such as 50元门票.
		assertTrue(value, value.matches("\\d+元(门票|卡券)"));
		Steps.row(root, "点击领取").performClick();
		StandInServer.await(() -> Steps.text(root, "已领取") != null);
		assertNotNull(Steps.text(root, "卡号：" + prize[1]));
		assertNotNull(Steps.text(root, "密码：" + prize[2]));
		// After the claim, the stored state at index 3 must read 2.
		assertEquals("2", server.server.vouchers(UserSession.getCurrentUser().getFansid()).get(0)[3]);

		// the claimed voucher opens the rules
		Steps.row(root, "已领取").performClick();
		Intent rules = shadowOf(vouchers).getNextStartedActivity();
		assertEquals(WoOtherWebViewActivity.class.getName(), rules.getComponent().getClassName());
		assertEquals("兑换说明", rules.getStringExtra(AppUtils.KEY_TITLE));

		// the screen opened before still offers it
		View staleRoot = stale.getWindow().getDecorView();
		StandInServer.await(() -> Steps.text(staleRoot, "点击领取") != null);
		Steps.row(staleRoot, "点击领取").performClick();
		// The server must refuse a second claim of the same voucher, and the stale screen shows
		// its refusal as this toast.
		StandInServer.await(() -> "已经领取过了".equals(Steps.toast()));
	}
}
