/*
 * Drives the article screen against StandInServer in two tests. In the first, a signed-out visitor
 * is sent to login from the article, then collects and comments, and the counts are read back from
 * the server. In the second, a fan deletes their own comment and reports another's. open() taps
 * the home screen's first news row, waits for the service connection and records the URL the web
 * view loaded in pageUrl, so each test must call it before page() or tapComment(). No JavaScript
 * runs, so tapComment() reads the served HTML and calls the activity's CommentFromJs bridge itself
 * with the arguments the page would pass.
 */
package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.mivarix.wofansclient.R;
import com.telnonor.danmu.DanmuView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.com.wo.http.result.GetMyCountResult;
import stubserver.StandInServer;
import stubserver.Steps;
import unnamed.AddCommentRequest;
import unnamed.GetMyCountRequest;

/** The article page opened from a news row: like, collect, comment, danmu, and a comment's delete and report. */
@RunWith(RobolectricTestRunner.class)
public class NormalDetailWebViewActivityTest {

	/**
	 * A fresh server runs for each test; accounts and SMS codes are set up and read through its
	 * server field.
	 */
	@Rule
	public StandInServer server = new StandInServer();

	/**
	 * Set by open() from the web view's last loaded URL and null until then, so page() and
	 * tapComment() need open() to have run.
	 */
	private String pageUrl;

	/** The first news row of the home screen (苏晴街拍曝光, news 105) opens its article. */
	private NormalDetailWebViewActivity open(HomeActivity home) throws Exception {
		// Waits for the news list to have its first row, since clicking earlier would hit a null
		// view.
		StandInServer.await(() -> Steps.newsRow(home.getWindow().getDecorView()) != null);
		Steps.newsRow(home.getWindow().getDecorView()).performClick();
		NormalDetailWebViewActivity article = (NormalDetailWebViewActivity) Steps.follow(home);
		// Waits on the activity's isServiceConnection flag, so every test starts on a connected
		// article.
		StandInServer.await(() -> article.isServiceConnection);
		// Robolectric's shadow web view records loaded URLs instead of rendering them; the URL is
		// kept so page() can fetch the same page again.
		pageUrl = shadowOf(article.webView2.webView).getLastLoadedUrl();
		return article;
	}

	/** The article's page as the stand-in serves it. */
	private String page() throws Exception {
		// Fetched anew on every call, so awaits that poll page() see comments added or deleted on
		// the server.
		try (InputStream in = new URL(pageUrl).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Taps the page's comment row with the given text: the page calls the app's bridge (no JavaScript runs here). */
	private void tapComment(DetailWebViewActivity article, String row) throws Exception {
		// Matches a CommentFromJs call with six integers and one quoted string, followed by the
		// row text and </li>; Pattern.quote keeps the row text literal. For example,
		// CommentFromJs(1,2,3,4,5,6,"x")'>粉丝10002: 我的评论</li> yields 1 to 6 in groups 1 to 6 and x
		// in group 7.
		Matcher m = Pattern.compile("wofans\\.CommentFromJs\\((\\d+),(\\d+),(\\d+),(\\d+),(\\d+),(\\d+),\"([^\"]*)\"\\)'>"
				+ Pattern.quote(row) + "</li>").matcher(page());
		// Fails with the row text as the message when the page has no such row.
		assertTrue(row, m.find());
		article.CommentFromJs(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
				Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)), Integer.parseInt(m.group(6)), m.group(7));
		// Runs the main looper so the dialog opened by the bridge call is showing before the
		// caller looks for it.
		Steps.idle();
	}

	/**
	 * Uses the most recent dialog and asserts it is on screen, so an earlier, dismissed dialog is
	 * never used.
	 */
	private static View shownDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog.getWindow().getDecorView();
	}

	/** Runs a request of the app's and returns the server's answer. */
	@SuppressWarnings("unchecked")

	@Test
	public void signedOutTheArticleAsksForLoginThenLikesCollectsCommentsAndShowsTheCommentInTheDanmu() throws Exception {
		// The account exists on the server but the app is not signed in, which is why the join tap
		// below shows a dialog offering 去登录.
		Steps.register(server.server, "13800000001", "secret1");
		NormalDetailWebViewActivity article = open(Steps.home("3,1"));

		article.findViewById(R.id.article_join).performClick();
		Steps.idle();
		Steps.text(shownDialog(), "去登录").performClick();
		Activity login = Steps.follow(article);
		((EditText) login.findViewById(R.id.edit_account)).setText("13800000001");
		((EditText) login.findViewById(R.id.edit_password)).setText("secret1");
		login.findViewById(R.id.button_login).performClick();
		// Login finishes itself once the server accepts the credentials; the article beneath then
		// acts for the signed-in fan.
		StandInServer.await(() -> login.isFinishing());
		Steps.idle();

		article.findViewById(R.id.article_fav_icon).performClick();
		// Opens the comment dialog; shownDialog() fails if it did not appear.
		article.findViewById(R.id.article_action).performClick();
		Steps.idle();
		View comment = shownDialog();
		comment.findViewById(R.id.tv_send).performClick();
		assertEquals("评论内容不能为空", Steps.toast());
		((EditText) comment.findViewById(R.id.et_input)).setText("街拍好看");
		comment.findViewById(R.id.tv_send).performClick();
		// Polls the served page until the new comment appears, which shows the server stored it.
		StandInServer.await(() -> page().contains("街拍好看"));
		Steps.idle();

		// The counts come from the server, not the screen; "1 1 1" needs each action above to have
		// been stored exactly once.
		GetMyCountResult.MyCount counts = ((GetMyCountResult) Steps.call(new GetMyCountRequest())).getList().get(0);
		assertEquals("like, collection, comment", "1 1 1",
				counts.getMylovecount() + " " + counts.getMycolcount() + " " + counts.getMycommentcount());

		// the danmu, hidden while the comment was posted, shows it once opened
		article.findViewById(R.id.article_share_icon).performClick();
		// Polled because the comment's text reaches the danmu view asynchronously.
		DanmuView danmu = (DanmuView) article.findViewById(R.id.danmu_view);
		StandInServer.await(() -> Steps.text(danmu, "街拍好看") != null);
	}

	@Test
	public void ownCommentIsDeletedAndAnothersReportedWithAReasonFromThePage() throws Exception {
		HomeActivity home = Steps.home("3,1");
		Steps.register(server.server, "13800000001", "secret1");
		Steps.register(server.server, "13800000002", "secret2");
		// Two comments are posted straight through AddCommentRequest before the article opens; the
		// page then lists them as 粉丝10001 and 粉丝10002 rows.
		assertEquals("ok", Steps.run(new AddCommentRequest(3, 2, 105, 1, "10001", 0, 0, 0, "第一条评论")));
		assertEquals("ok", Steps.run(new AddCommentRequest(3, 2, 105, 1, "10002", 0, 0, 0, "我的评论")));
		// Signed in as the second account, so its own row offers 删除 and the other fan's row offers
		// 举报.
		Steps.signIn("13800000002", "secret2");
		NormalDetailWebViewActivity article = open(home);

		tapComment(article, "粉丝10002: 我的评论");
		Steps.text(shownDialog(), "删除").performClick();
		StandInServer.await(() -> "删除成功".equals(Steps.toast()));
		// The page is fetched again and no longer contains the deleted comment.
		assertFalse(page().contains("我的评论"));

		tapComment(article, "粉丝10001: 第一条评论");
		Steps.text(shownDialog(), "举报").performClick();
		ReportActivity report = (ReportActivity) Steps.follow(article);
		report.rightText.performClick();
		// Sending with no reason picked is refused with this toast.
		assertEquals("请选择一个原因！", Steps.toast());
		// Picking the first reason row lets the next send reach the server, and the report screen
		// finishes when it succeeds.
		report.findViewById(R.id.ll_row_one).performClick();
		report.rightText.performClick();
		StandInServer.await(() -> report.isFinishing());
		assertEquals("发送成功", Steps.toast());
	}
}
