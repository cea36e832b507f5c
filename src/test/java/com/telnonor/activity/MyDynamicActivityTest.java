/*
 * Seeds two topics and two comments for a signed-in fan through requests sent straight to the
 * server, opens the dynamic screen from the 我 tab, and deletes one topic and one comment with long
 * presses. Each deletion is checked on screen and again with MyTopicListRequest or
 * GetCommentToOtherRequest. delete drives the confirm dialog, either accepting it or cancelling
 * it.
 */
package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;

import cn.com.wo.http.result.GetCommentToOtherResult;
import cn.com.wo.http.result.MyTopicListResult;

import com.mivarix.wofansclient.R;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StandInServer;
import stubserver.Steps;
import unnamed.AddCommentRequest;
import unnamed.AddTopicRequest;
import unnamed.GetCommentToOtherRequest;
import unnamed.MyTopicListRequest;
import unnamed.UserSession;

/** 我的动态: the fan's topics and comments, one of each deleted by a long press and its confirm. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyDynamicActivityTest {

	@Rule
	public StandInServer server = new StandInServer();

	/** Long-presses the row and answers the confirm dialog that opens. */
	private static void delete(View root, String text, boolean confirm) throws Exception {
		Steps.row(root, text).performLongClick();
		// The long press must raise the confirm as the newest dialog, or the wrong dialog would be
		// answered.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (confirm) {
			dialog.findViewById(R.id.ok).performClick();
		} else {
			// cancel runs any cancel listener as well as dismissing, so the row must survive a
			// cancel.
			dialog.cancel();
		}
		// Idle runs the work queued by the answer before the caller checks the screen.
		Steps.idle();
	}

	@Test
	public void aLongPressDeletesATopicAndACommentOnTheServerAndFromTheScreen() throws Exception {
		Steps.register(server.server, "13800000007", "secret7");
		HomeActivity home = Steps.home("3,1");
		Steps.signIn("13800000007", "secret7");
		String fan = UserSession.getCurrentUser().getFansid();
		Steps.call(new AddTopicRequest(3, fan, "第一条话题", 1, "", 0));
		Steps.call(new AddTopicRequest(3, fan, "第二条话题", 1, "", 0));
		Steps.call(new AddCommentRequest(3, 1, 105, 1, fan, 0, 0, 0, "第一条评论"));
		Steps.call(new AddCommentRequest(3, 1, 107, 1, fan, 0, 0, 0, "第二条评论"));

		home.findViewById(R.id.main_bottom_my).performClick();
		Steps.idle();
		home.findViewById(R.id.fragment_my_layout_dynamic).performClick();
		MyDynamicActivity dynamic = (MyDynamicActivity) Steps.follow(home);
		View root = dynamic.getWindow().getDecorView();
		// Waiting for the second topic ensures the list has loaded before any row is pressed.
		StandInServer.await(() -> Steps.text(root, "第二条话题") != null);

		// dismissing the confirm keeps the topic
		delete(root, "第一条话题", false);
		// The cancelled call above must have kept the topic, or this call would find no row to
		// press.
		delete(root, "第一条话题", true);
		StandInServer.await(() -> Steps.text(root, "第一条话题") == null);
		assertNotNull(Steps.text(root, "第二条话题"));
		// The server must keep only one topic after the deletion.
		assertEquals(1, ((MyTopicListResult) Steps.call(new MyTopicListRequest(fan, 0, 10))).getTopicList().size());

		// Switches to the comments list by tapping its tab text.
		Steps.text(root, "评论").performClick();
		StandInServer.await(() -> Steps.text(root, "第二条评论") != null);
		delete(root, "第一条评论", true);
		// The toast is awaited first, so the missing row checked next follows the server's reply.
		StandInServer.await(() -> "删除成功".equals(Steps.toast()));
		StandInServer.await(() -> Steps.text(root, "第一条评论") == null);
		assertNotNull(Steps.text(root, "第二条评论"));
		assertEquals(1, ((GetCommentToOtherResult) Steps.call(new GetCommentToOtherRequest(fan, 10, 1))).getList().size());
	}
}
