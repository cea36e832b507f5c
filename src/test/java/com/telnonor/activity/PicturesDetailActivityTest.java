/*
 * Drives the app under Robolectric against the StandInServer rule through one fan's path: register
 * and sign in, open the star page's pictures tab, open the first of its two albums, like and
 * collect the first photo, view it in the gallery, then reopen the album to check what the server
 * kept. The albums and openFirstAlbum helpers find the album grid by walking the view tree and
 * open an album, waiting until its three photos have loaded. A second test checks that a PhotoView
 * inflated with a src attribute holds a drawable.
 */
package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.mivarix.wofansclient.R;
import com.telnonor.ImageViewAware.PhotoView;
import com.telnonor.gallery.GalleryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cn.com.wo.http.result.AlbumDetailResult$PhotoListBean;
import stubserver.StandInServer;
import stubserver.Steps;
import unnamed.AlbumGridAdapter;

/** Albums: the star page's pictures tab, an album's photos, like and collect a photo, the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturesDetailActivityTest {

	@Rule
	public StandInServer server = new StandInServer();

	/**
	 * The shown album grid under root once its rows are laid out, or null (the star page keeps its
	 * other tabs laid out beside it, the goods grid among them).
	 */
	private static GridView albums(View root) {
		// The grid must be shown, use an AlbumGridAdapter and have laid-out children; the child
		// check lets callers wait until item 0 can be clicked.
		if (root instanceof GridView && root.isShown() && ((GridView) root).getAdapter() instanceof AlbumGridAdapter
				&& ((GridView) root).getChildCount() > 0) {
			return (GridView) root;
		}
		// A leaf view fails the instanceof test in the loop condition, so the search ends with no
		// iterations and returns null.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			GridView found = albums(((ViewGroup) root).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static PicturesDetailActivity openFirstAlbum(HomeActivity home) throws Exception {
		GridView albums = albums(home.getWindow().getDecorView());
		// Clicks item 0 through the grid itself, passing its view and id as a real tap would.
		albums.performItemClick(albums.getChildAt(0), 0, albums.getAdapter().getItemId(0));
		PicturesDetailActivity photos = (PicturesDetailActivity) Steps.follow(home);
		// The album's three photos come from the server, so the adapter fills only after the reply
		// arrives.
		StandInServer.await(() -> photos.adapter.getCount() == 3);
		Steps.idle();
		return photos;
	}

	private static AlbumDetailResult$PhotoListBean photo(PicturesDetailActivity photos, int i) {
		return (AlbumDetailResult$PhotoListBean) photos.adapter.getItem(i);
	}

	@Test
	public void aFanLikesAndCollectsAnAlbumPhotoThenSeesItInTheGallery() throws Exception {
		HomeActivity home = Steps.home("1,3");
		Steps.register(server.server, "13800000001", "abc123");
		Steps.signIn("13800000001", "abc123");
		View root = home.getWindow().getDecorView();
		StandInServer.await(() -> Steps.text(root, "图片") != null);
		Steps.text(root, "图片").performClick();
		// Two albums are expected; waiting for the count as well as the grid keeps openFirstAlbum
		// from clicking before the rows exist.
		StandInServer.await(() -> albums(root) != null && albums(root).getAdapter().getCount() == 2);

		PicturesDetailActivity photos = openFirstAlbum(home);
		assertEquals("巡演剧照", photos.titleText.getText().toString());
		View row = photos.getListView().getChildAt(0);
		row.findViewById(R.id.icf_fav).performClick();
		StandInServer.await(() -> photo(photos, 0).getIsUp() == 1);
		row.findViewById(R.id.icf_fav).performClick();
		// The second like on a photo already liked only shows this toast and adds no like; the
		// upcount of 1 checked after reopening confirms it.
		assertEquals("已喜欢过", Steps.toast());
		row.findViewById(R.id.icf_collection).performClick();
		StandInServer.await(() -> photo(photos, 0).getIsCol() == 1);

		row.findViewById(R.id.v1_picture_detail_item_img).performClick();
		GalleryActivity gallery = (GalleryActivity) Steps.follow(photos);
		// The gallery numbers from 1, so the first photo of three shows position 1 and sum 3.
		assertEquals("1", ((TextView) gallery.findViewById(R.id.position)).getText().toString());
		assertEquals("3", ((TextView) gallery.findViewById(R.id.sum)).getText().toString());

		// The server keeps them: the album opened again shows the photo liked once and collected.
		gallery.finish();
		photos.finish();
		// Reopening fetches the album anew, so the values below come from the server and not from
		// the first adapter.
		PicturesDetailActivity again = openFirstAlbum(home);
		assertEquals(1, photo(again, 0).getIsUp());
		assertEquals(1, photo(again, 0).getUpcount());
		assertEquals(1, photo(again, 0).getIsCol());
		// Only the photo that was clicked changes; the second one stays unliked.
		assertEquals(0, photo(again, 1).getIsUp());
	}

	@Test
	public void aPhotoViewWhoseLayoutGivesItAPictureInflates() {
		PhotoView view = new PhotoView(RuntimeEnvironment.getApplication(),
				Robolectric.buildAttributeSet().addAttribute(android.R.attr.src, "@drawable/add").build());
		assertNotNull(view.getDrawable());
	}
}
