/*
 * Covers the collections screen from two ways in. From the 我 tab while signed out, the row prompts
 * for login and opens the list after it. Alternatively, the activity is built directly for a
 * signed-in fan. Collections are added with AddCollectionRequest straight to the server, then read
 * through MyCollectionActivity's adapter and list view, and a deletion is checked both on screen
 * and with GetCollectionRequest.
 */
package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.mivarix.wofansclient.R;

import cn.com.wo.http.result.GetCollectionResult;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StandInServer;
import stubserver.Steps;
import unnamed.AddCollectionRequest;
import unnamed.GetCollectionRequest;
import unnamed.UserSession;

/** 我的收藏: opened from the 我 tab (after the login prompt), lists the fan's collections, deletes one. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

	@Rule
	public StandInServer server = new StandInServer();

	@Test
	public void theCollectionRowAsksForLoginThenListsTheCollectionsAndDeletesOne() throws Exception {
		Steps.register(server.server, "13800000061", "abc123");
		HomeActivity home = Steps.home("3,1");
		HomeActivity.getMyTab(home).performClick();
		Steps.idle();
		View my = home.getWindow().getDecorView();
		// Not signed in: the row asks for a login first, and opens the list after it.
		my.findViewById(R.id.fragment_my_layout_collection).performClick();
		// The latest dialog is the login prompt the collection row just raised.
		Dialog prompt = ShadowDialog.getLatestDialog();
		Steps.text(prompt.getWindow().getDecorView(), "去登录").performClick();
		LoginActivity login = (LoginActivity) Steps.follow(home);
		((EditText) login.findViewById(R.id.edit_account)).setText("13800000061");
		((EditText) login.findViewById(R.id.edit_password)).setText("abc123");
		login.findViewById(R.id.button_login).performClick();
		StandInServer.await(() -> login.isFinishing());
		String fansid = UserSession.getCurrentUser().getFansid();
		// Both collections are added after login but before the list screen is followed, so its
		// first load already includes them.
		Steps.run(new AddCollectionRequest(fansid, 1, 1, 101));
		Steps.run(new AddCollectionRequest(fansid, 1, 1, 103));
		// The collection screen is the one the row started once the login finished.
		MyCollectionActivity collections = (MyCollectionActivity) Steps.follow(home);

		View screen = collections.getWindow().getDecorView();
		// The adapter count is awaited first, then idle lets the list lay out its rows before any
		// text is looked up.
		StandInServer.await(() -> MyCollectionActivity.getAdapter(collections).getCount() == 2);
		Steps.idle();
		assertNotNull(Steps.text(screen, "陈默新剧开机"));
		ListView list = MyCollectionActivity.getListView(collections);
		// The child index is offset by the header count, so this long-presses the second data row.
		// The checks after the deletion expect the 101 entry to be gone and 103 to remain.
		list.getChildAt(list.getHeaderViewsCount() + 1).performLongClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.getWindow().getDecorView().findViewById(R.id.ok).performClick();
		StandInServer.await(() -> MyCollectionActivity.getAdapter(collections).getCount() == 1);
		Steps.idle();
		assertNull(Steps.text(screen, "林夕新专辑发布会现场"));
		assertNotNull(Steps.text(screen, "陈默新剧开机"));
		// Asks the server directly, so the deletion is proven on the server and not only on
		// screen.
		GetCollectionResult kept = (GetCollectionResult) Steps.call(new GetCollectionRequest(fansid, 10, 1));
		assertEquals(1, kept.getCollist().size());
		assertEquals(103, kept.getCollist().get(0).getColcontentid());
	}

	@Test
	public void aCollectedTopicIsListed() throws Exception {
		Steps.register(server.server, "13800000062", "abc123");
		Steps.signIn("13800000062", "abc123");
		Steps.run(new AddCollectionRequest(UserSession.getCurrentUser().getFansid(), 1, 3, 7));
		MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
		// A single collected item must load even though the list starts with the activity, not
		// from the 我 tab.
		StandInServer.await(() -> MyCollectionActivity.getAdapter(collections).getCount() == 1);
		Steps.idle();
		// Content id 7 is expected to be shown as 收藏内容7.
		assertNotNull(Steps.text(collections.getWindow().getDecorView(), "收藏内容7"));
	}

}
