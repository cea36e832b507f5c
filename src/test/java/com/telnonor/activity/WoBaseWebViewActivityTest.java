package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivarix.wofansclient.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StandInServer;
import stubserver.Steps;

/** The web pages: the rules and agreement pages and the article page load from the stand-in; the page's bridge and download. */
@RunWith(RobolectricTestRunner.class)
public class WoBaseWebViewActivityTest {

	@Rule
	public StandInServer server = new StandInServer();

	@Test
	public void theRulesAndAgreementPagesLoadFromTheServerAsPages() throws Exception {
		HomeActivity home = Steps.home("3,1");
		Steps.startServices(home); // the message service the home screen starts
		// 打榜规则 on the 发现 tab.
		HomeActivity.getDiscoverTab(home).performClick();
		Steps.idle();
		home.findViewById(R.id.common_title_rightBtn_rank).performClick();
		assertPage(Steps.follow(home), "/client/rule.html", "打榜规则");

		// 用户协议: 我, 设置, 关于我们.
		HomeActivity.getMyTab(home).performClick();
		Steps.idle();
		// Settings and About are followed one activity at a time, each from the intent the
		// previous one started.
		home.findViewById(R.id.fragment_my_layout_setting).performClick();
		Activity settings = Steps.follow(home);
		settings.findViewById(R.id.ll_setting_aboutus).performClick();
		Activity about = Steps.follow(settings);
		about.findViewById(R.id.about_agreement_ll).performClick();
		assertPage(Steps.follow(about), "/fansclient/sf/xieyi.html", "用户协议");

		// 兑换说明 on 我的卡券, signed in.
		Steps.register(server.server, "13800000091", "abc123");
		Steps.signIn("13800000091", "abc123");
		home.findViewById(R.id.fragment_my_layout_kaquan).performClick();
		MyCardVoucherActivity vouchers = (MyCardVoucherActivity) Steps.follow(home);
		vouchers.rightText.performClick();
		assertPage(Steps.follow(vouchers), "/fansclient/filedir/prize_img/duijiang.html", "兑换说明");
	}

	@Test
	public void theArticlePageKeepsToTheAppsSiteAndAnswersItsBridge() throws Exception {
		HomeActivity home = Steps.home("3,1");
		// Waits for a news row, which appears only after the home feed has been answered.
		StandInServer.await(() -> Steps.newsRow(home.getWindow().getDecorView()) != null);
		Steps.newsRow(home.getWindow().getDecorView()).performClick();
		DetailWebViewActivity article = (DetailWebViewActivity) Steps.follow(home);
		ShadowWebView web = shadowOf(article.webView);
		String page = loaded(article.webView);
		// The article URL must start under the server base; the full URL is the failure message.
		assertTrue(page, page.startsWith(System.getProperty("wofans.server") + "/fansclient/news/detail"));

		// The page starts and ends as the WebView reports it: the app's own page stays open.
		WebViewClient client = web.getWebViewClient();
		// The callbacks are driven by hand in the order a WebView reports a page; the article must
		// stay open afterwards.
		client.onPageStarted(article.webView, page, null);
		client.onPageFinished(article.webView, page);
		assertFalse(article.isFinishing());
		// A link on the app's site is followed, one elsewhere is not.
		String own = System.getProperty("wofans.server") + "/fansclient/news/detail102.html";
		// A link under the app's site is loaded in place, so it becomes the last loaded URL.
		client.shouldOverrideUrlLoading(article.webView, own);
		assertEquals(own, loaded(article.webView));
		client.onPageStarted(article.webView, own, null);
		client.onPageFinished(article.webView, own);
		// A link to another site is not loaded in this WebView, so the last loaded URL stays the
		// app's page.
		client.shouldOverrideUrlLoading(article.webView, "https://elsewhere.example/page.html");
		assertEquals(own, loaded(article.webView));

		// The page's script calls the app through its bridge: a message, then a download of the page.
		DetailWebViewActivity bridge = (DetailWebViewActivity) web.getJavascriptInterface("wofans");
		bridge.ShowMessage("已收藏");
		assertEquals("已收藏", Steps.toast());
		// The download starts an ACTION_VIEW intent for the page loaded last; idle() lets a posted
		// start run before it is read.
		bridge.DownloadFromJs();
		Steps.idle();
		Intent download = shadowOf(article).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(own, download.getDataString());
	}

	/** The URL the WebView was last told to load (printed, so runs can be checked for it). */
	private static String loaded(WebView view) {
		String url = shadowOf(view).getLastLoadedUrl();
		System.out.println("[web] loaded " + url);
		return url;
	}

	/** The web page opened shows the stand-in's page at path, served as a page. */
	private static void assertPage(Activity screen, String path, String title) throws Exception {
		WoOtherWebViewActivity page = (WoOtherWebViewActivity) screen;
		assertTrue(Steps.text(page.getWindow().getDecorView(), title) != null);
		String url = loaded(page.webView);
		assertEquals(System.getProperty("wofans.server") + path, url);
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try (InputStream in = conn.getInputStream()) {
			// The header must be exactly text/html; charset=utf-8, and the body must mention the
			// path, which ties the page to that route.
			assertEquals("text/html; charset=utf-8", conn.getContentType());
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(path));
		}
	}
}
