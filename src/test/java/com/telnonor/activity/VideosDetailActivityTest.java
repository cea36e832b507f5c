package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.mivarix.wofansclient.R;
import com.telnonor.video.FansVideoSmallView;
import com.telnonor.video.FansVideoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPowerManager;

import stubserver.StandInServer;
import stubserver.Steps;
import unnamed.MvCollectionAdapter;

/** Home's star tab → 视频: a star's MV collections, a collection's videos, playing them, a video's page. */
@RunWith(RobolectricTestRunner.class)
public class VideosDetailActivityTest {

	@Rule
	public StandInServer server = new StandInServer();

	/** The grid of the videos tab (its MV collections), or null. */
	private static GridView collections(View view) {
		// Matching on MvCollectionAdapter picks the videos tab's grid out of any other grids in
		// the tree; the search is depth-first and returns the first match.
		if (view instanceof GridView && ((GridView) view).getAdapter() instanceof MvCollectionAdapter) {
			return (GridView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				GridView found = collections(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void aCollectionsVideoPlaysInlineAndFullScreenAndOpensItsPage() throws Exception {
		// Home, with the device's stars stored as "1,3".
		HomeActivity home = Steps.home("1,3");
		View root = home.getWindow().getDecorView();
		StandInServer.await(() -> Steps.text(root, "视频") != null);
		Steps.text(root, "视频").performClick();
		// The tab's grid can appear before its data, so the wait needs both the grid and at least
		// one collection.
		StandInServer.await(() -> collections(root) != null && collections(root).getAdapter().getCount() > 0);
		GridView grid = collections(root);
		assertEquals(1, grid.getAdapter().getCount());
		grid.performItemClick(grid.getChildAt(0), 0, grid.getAdapter().getItemId(0));
		VideosDetailActivity videos = (VideosDetailActivity) Steps.follow(home);
		// Waits until both videos of the collection are in the adapter; idle() then lets the list
		// lay out its rows.
		StandInServer.await(() -> VideosDetailActivity.getAdapter(videos).getCount() == 2);
		Steps.idle();
		View row = VideosDetailActivity.getListView(videos).getChildAt(0);
		assertNotNull(Steps.text(row, "主打歌"));

		// Without a signed-in user, the up button only opens the login prompt; dismissing it keeps
		// later dialog lookups on newer dialogs.
		row.findViewById(R.id.item_up).performClick();
		assertNotNull(Steps.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你还未登录，需要去登录哦！"));
		ShadowDialog.getLatestDialog().dismiss();

		row.findViewById(R.id.item_cover_image).performClick();
		FansVideoSmallView inline = Steps.find(row, FansVideoSmallView.class);
		StandInServer.await(() -> FansVideoSmallView.videoViewOf(inline).isPlaying());
		String path = System.getProperty("wofans.server") + "/fansclient/filedir/mv/3011.mp4";
		assertEquals(path, FansVideoSmallView.pathOf(inline));
		inline.findViewById(R.id.btnFullscreen).performClick();
		VideoViewPlayingNewActivity full = (VideoViewPlayingNewActivity) Steps.follow(videos);
		FansVideoView player = (FansVideoView) full.findViewById(R.id.fvv_video);
		StandInServer.await(() -> FansVideoView.videoViewOf(player).isPlaying());
		assertEquals(path, FansVideoView.getVideoPath(player));
		// Going full screen stops the inline player, so only one player runs the file.
		assertFalse(FansVideoSmallView.videoViewOf(inline).isPlaying());
		// The full-screen player keeps the screen on only while it is in front.
		PowerManager.WakeLock screenOn = ShadowPowerManager.getLatestWakeLock();
		assertTrue(screenOn.isHeld());
		// Pausing the full-screen activity through instrumentation runs its onPause, and the lock
		// is released there.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(full);
		assertFalse(screenOn.isHeld());

		// The comment button opens the video's page, which plays the same file inline under the
		// video's title.
		row.findViewById(R.id.item_comment).performClick();
		VideoDetailWebViewActivity page = (VideoDetailWebViewActivity) Steps.follow(videos);
		StandInServer.await(() -> {
			FansVideoSmallView onPage = Steps.find(page.getWindow().getDecorView(), FansVideoSmallView.class);
			return onPage != null && FansVideoSmallView.videoViewOf(onPage).isPlaying();
		});
		FansVideoSmallView onPage = Steps.find(page.getWindow().getDecorView(), FansVideoSmallView.class);
		assertEquals(path, FansVideoSmallView.pathOf(onPage));
		assertEquals("夏夜", onPage.getTitle());
	}
}
