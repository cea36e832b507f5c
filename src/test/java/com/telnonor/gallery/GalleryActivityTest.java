package com.telnonor.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivarix.wofansclient.R;
import com.telnonor.activity.DetailWebViewActivity;
import com.telnonor.activity.HomeActivity;
import com.telnonor.application.HostedWoFansApplication;

import java.io.File;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StandInServer;
import stubserver.Steps;
import unnamed.AppStorage;
import unnamed.Md5Util;

/**
 * The picture viewer: from a picture news row (its first three pictures on the row), paging and
 * saving the shown picture to the card; from the article page's bridge call. (The news's fourth
 * picture is a GIF, which only a device shows: android-gif-drawable's decoder is an Android
 * library that the JVM can't load.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryActivityTest {

	@Rule
	public StandInServer server = new StandInServer();

	@Test
	public void aPictureNewsRowOpensTheGalleryWhichPagesAndSavesThePicture() throws Exception {
		HomeActivity home = Steps.home("5");
		View root = home.getWindow().getDecorView();
		// The news list loads in the background, so the row exists only after the server's answer
		// has reached the main looper.
		StandInServer.await(() -> Steps.text(root, "白露写真花絮") != null);
		View row = Steps.row(root, "白露写真花絮");
		// Tapping the first thumbnail, not the row, opens the gallery; tapping the row itself
		// opens the article page further down.
		row.findViewById(R.id.group_thumb_1).performClick();
		GalleryActivity gallery = (GalleryActivity) Steps.follow(home);
		View shown = gallery.getWindow().getDecorView();
		// The image view exists once the pager has made its first page, and it has a drawable only
		// once the picture has been loaded.
		StandInServer.await(() -> shown.findViewById(R.id.static_image) != null
				&& ((ImageView) shown.findViewById(R.id.static_image)).getDrawable() != null);
		assertNull(Steps.text(shown, "正在加载…"));
		// The counter is one-based: the first of four pictures shows position 1 and sum 4.
		assertEquals("1", ((TextView) gallery.findViewById(R.id.position)).getText().toString());
		assertEquals("4", ((TextView) gallery.findViewById(R.id.sum)).getText().toString());

		((ViewPager) gallery.findViewById(R.id.pager)).setCurrentItem(1);
		// The position label changes only after the main looper runs the pager's change, so index
		// 1 reads as 2 only after idle.
		Steps.idle();
		assertEquals("2", ((TextView) gallery.findViewById(R.id.position)).getText().toString());
		gallery.findViewById(R.id.icf_download).performClick();
		StandInServer.await(() -> "下载成功".equals(Steps.toast()));
		ArrayList<?> urls = GalleryActivity.getImageUrls(gallery);
		// The saved file is named by the md5 of the second picture's URL plus .jpg, inside the
		// app's download directory; the next assertion checks that this directory lies on the
		// card.
		File saved = new File(AppStorage.getInstance().getDownloadImagesDir() + Md5Util.md5((String) urls.get(1)) + ".jpg");
		assertTrue(saved.getPath(), saved.getAbsolutePath().startsWith(HostedWoFansApplication.CARD.getPath()));
		// Decoding the file back shows that real image bytes were written, 64 pixels wide.
		assertEquals(64, BitmapFactory.decodeFile(saved.getPath()).getWidth());

		// The article page shows its pictures through the bridge; a call with none opens nothing.
		gallery.finish();
		row.performClick();
		DetailWebViewActivity article = (DetailWebViewActivity) Steps.follow(home);
		// An empty list with index 0 is the no-pictures case, and no screen may be started for it.
		article.ShowPicsFromJs("", 0);
		Steps.idle();
		assertNull(shadowOf(article).getNextStartedActivity());
		// The same URLs, comma-joined, with index 1 must open the gallery on the second picture,
		// so the position reads 2 and the URL list is equal to the first gallery's.
		article.ShowPicsFromJs(String.join(",", (ArrayList<String>) urls), 1);
		Steps.idle();
		GalleryActivity fromPage = (GalleryActivity) Steps.follow(article);
		assertEquals("2", ((TextView) fromPage.findViewById(R.id.position)).getText().toString());
		assertEquals(urls, GalleryActivity.getImageUrls(fromPage));
	}
}
