/*
 * Registers two fans. The first posts a topic and a comment, then the second comments on the topic
 * and replies to the comment. The first fan then opens the messages screen, whose inbox must list
 * both notifications. Its reply and comment rows must open lists that show the second fan's words.
 * Sessions switch with Steps.signIn, so the signed-in fan decides whose fansid each request
 * carries.
 */
package com.telnonor.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import cn.com.wo.http.result.AddCommentResult;
import cn.com.wo.http.result.AddTopicResult;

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
import unnamed.UserSession;

/** 我的消息: the notifications, 评论我的 and 回复我的, after another fan commented on and replied to the fan. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyMessageActivityTest {

	@Rule
	public StandInServer server = new StandInServer();


	/**
	 * Clicks a row on the given activity and returns the activity that click started.
	 */
	private static Activity open(Activity from, int row) throws Exception {
		from.findViewById(row).performClick();
		return Steps.follow(from);
	}

	@Test
	public void theListsShowWhatAnotherFanSaidToTheFan() throws Exception {
		Steps.register(server.server, "13800000005", "secret5");
		Steps.register(server.server, "13800000006", "secret6");
		HomeActivity home = Steps.home("3,1");
		Steps.startServices(home); // the message service the home screen starts
		home.findViewById(R.id.main_bottom_my).performClick();
		Steps.idle();
		// signed out, the messages row asks to sign in first
		home.findViewById(R.id.fragment_my_layout_message).performClick();
		// While signed out, the row starts nothing and shows a dialog instead. It is dismissed so
		// later dialog lookups do not pick it up.
		assertNull(shadowOf(home).getNextStartedActivity());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();

		Steps.signIn("13800000005", "secret5");
		String fan = UserSession.getCurrentUser().getFansid();
		// The topic id comes back as a string and is parsed so the second fan's comment can target
		// it.
		int topic = Integer.parseInt(((AddTopicResult) Steps.call(new AddTopicRequest(3, fan, "今天的应援", 1, "", 0))).getTopicid());
		int comment = ((AddCommentResult) Steps.call(new AddCommentRequest(3, 1, 105, 1, fan, 0, 0, 0, "街拍好看"))).getCommentid();
		Steps.signIn("13800000006", "secret6");
		String other = UserSession.getCurrentUser().getFansid();
		Steps.call(new AddCommentRequest(3, 3, topic, 1, other, 0, 0, 0, "应援加一"));
		// The reply targets the first fan's comment by passing its id twice, along with the first
		// fan's id parsed to an int.
		Steps.call(new AddCommentRequest(3, 1, 105, 0, other, comment, comment, Integer.parseInt(fan), "同意楼上"));
		// Signs back in as the first fan, so the inbox opened next belongs to them.
		Steps.signIn("13800000005", "secret5");

		Activity inbox = open(home, R.id.fragment_my_layout_message);
		View root = inbox.getWindow().getDecorView();
		// Both notifications name the other fan as 粉丝 plus their id, so the first one is polled
		// and the second read at once.
		StandInServer.await(() -> Steps.text(root, "粉丝" + other + " 评论了你的话题") != null);
		assertNotNull(Steps.text(root, "粉丝" + other + " 回复了你的评论"));

		Activity replies = open(inbox, R.id.reply_me);
		// Each list loads on its own, so the reply text is polled on the new screen rather than
		// the inbox.
		StandInServer.await(() -> Steps.text(replies.getWindow().getDecorView(), "回复粉丝" + fan + "：同意楼上") != null);
		Activity comments = open(inbox, R.id.comment_me);
		StandInServer.await(() -> Steps.text(comments.getWindow().getDecorView(), "应援加一") != null);
	}
}
