/*
 * Robolectric test that drives the whole topic flow against the StandInServer rule. Two photos are
 * written to the card's camera folder and exposed through a media provider. A fan registers and
 * signs in, has a too-short topic refused, picks both photos, previews them, posts the topic and
 * likes it. Waits go through StandInServer.await and Steps.idle because image loading and requests
 * finish asynchronously. Native graphics mode lets the drawn pixel colours be checked.
 */
package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mivarix.wofansclient.R;
import com.telnonor.application.HostedWoFansApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.com.wo.http.result.TopicListResult;
import stubserver.MediaStoreProvider;
import stubserver.StandInServer;
import stubserver.Steps;
import unnamed.UserSession;

/**
 * Topics: the star page's topic tab, a topic posted with two of the device's pictures (picked,
 * previewed, uploaded) and shown in the list with them, then liked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddTopicActivityTest {

	@Rule
	public StandInServer server = new StandInServer();

	/** A picture taken with the device's camera some minutes ago, on the card. */
	private static void photo(String name, int colour, Bitmap.CompressFormat format, int minutesAgo) throws Exception {
		// Each photo is a 48x36 solid fill, so its centre pixel carries the chosen colour. The
		// last-modified time is set back to give the two pictures distinct ages, the blue PNG
		// being the newer one.
		File dir = new File(HostedWoFansApplication.CARD, "DCIM/Camera");
		dir.mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(48, 36, Bitmap.Config.ARGB_8888);
		new Canvas(bitmap).drawColor(colour);
		try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
			bitmap.compress(format, 90, out);
		}
		new File(dir, name).setLastModified(System.currentTimeMillis() - minutesAgo * 60000L);
	}

	/** The stand-in's topic list of star 1 as the signed-in fan reads it (JSON). */
	private static String topicsOnServer() throws Exception {
		// The list is read straight from the server named by the wofans.server property, so the
		// like count is checked where it was stored.
		URL url = new URL(System.getProperty("wofans.server") + "/fansclient/qz/topiclist.do?qzid=1&fansid="
				+ UserSession.getCurrentUser().getFansid());
		try (InputStream in = url.openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The colour shown in the middle of a view. */
	private static int colourOf(View view) {
		// The size is at least 1x1 because createBitmap rejects a zero dimension, which a view not
		// yet laid out would give.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	@Test
	public void aFanPostsATopicWithTwoPicturesAndLikesIt() throws Exception {
		photo("IMG_0001.jpg", Color.RED, Bitmap.CompressFormat.JPEG, 5);
		photo("IMG_0002.png", Color.BLUE, Bitmap.CompressFormat.PNG, 1);
		// Registering the provider under the media authority makes the picker's MediaStore queries
		// reach the two photos.
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		HomeActivity home = Steps.home("1");
		Steps.register(server.server, "13800000002", "abc123");
		Steps.signIn("13800000002", "abc123");
		View root = home.getWindow().getDecorView();
		// The topic tab appears only after the home page has loaded, so the test waits for it.
		StandInServer.await(() -> Steps.text(root, "话题") != null);
		Steps.text(root, "话题").performClick();
		Steps.idle();
		View page = (View) root.findViewById(R.id.tag_add_btn).getParent();
		ListView list = ((PullToRefreshListView) page.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		page.findViewById(R.id.tag_add_btn).performClick();
		AddTopicActivity add = (AddTopicActivity) Steps.follow(home);
		EditText content = Steps.find(add.getWindow().getDecorView(), EditText.class);
		content.setText("太短了");
		// A first submit with three characters must be refused with the ten-character minimum
		// toast.
		add.rightText.performClick();
		assertEquals("话题内容不能少于10个字", Steps.toast());

		GridView images = Steps.find(add.getWindow().getDecorView(), GridView.class);
		// Tapping the first grid cell opens the picture panel, and the panel's middle button
		// launches the picker.
		images.performItemClick(images.getChildAt(0), 0, 0);
		add.findViewById(R.id.topic_middle).performClick();
		ChoosePicActivity picker = (ChoosePicActivity) Steps.follow(add);
		GridView pictures = (GridView) picker.findViewById(R.id.imageView);
		// The picker loads the media list asynchronously, so both photos must be listed before any
		// cell is clicked.
		StandInServer.await(() -> pictures.getAdapter() != null && pictures.getAdapter().getCount() == 2);
		Steps.idle();
		picker.findViewById(R.id.notes).performClick();
		// Pressing notes with nothing selected must give the no-selection toast.
		assertEquals("还没有选择图片", Steps.toast());
		pictures.getChildAt(0).findViewById(R.id.grid_item).performClick();
		pictures.getChildAt(1).findViewById(R.id.grid_item).performClick();
		picker.findViewById(R.id.notes).performClick();
		// With both selected, notes opens the preview. Its large image must show blue, the newer
		// photo, and its strip must hold both pictures.
		Activity preview = Steps.follow(picker);
		ImageView large = (ImageView) preview.findViewById(R.id.image_show);
		StandInServer.await(() -> {
			Steps.idle();
			return colourOf(large) == Color.BLUE;
		});
		assertEquals(2, ((LinearLayout) preview.findViewById(R.id.image_group_show_block)).getChildCount());
		preview.finish();
		picker.rightText.performClick();
		// The picker's result is handed back to the topic page by hand, so AddTopicActivity
		// receives the chosen paths as if the picker had returned.
		shadowOf(add).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		Steps.idle();

		content.setText("今天的演唱会太精彩了，分享两张现场照片");
		// Nineteen characters pass the minimum. The test then waits for the page to finish and for
		// the list to hold a row beyond its header and footer views.
		add.rightText.performClick();
		StandInServer.await(() -> add.isFinishing());
		StandInServer.await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		Steps.idle();
		View row = Steps.row(page, "今天的演唱会太精彩了，分享两张现场照片");
		// The row's data item must carry both photos, only the first two photo views may be shown,
		// and the first must be drawn in blue.
		TopicListResult.TopicBean topic = (TopicListResult.TopicBean) list.getItemAtPosition(list.getPositionForView(row));
		assertEquals(2, topic.getPhotos().size());
		assertEquals(View.VISIBLE, row.findViewById(R.id.iv_topic_photo_item_2).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.iv_topic_photo_item_3).getVisibility());
		View first = row.findViewById(R.id.iv_topic_photo_item_1);
		StandInServer.await(() -> {
			Steps.idle();
			return colourOf(first) == Color.BLUE;
		});

		row.findViewById(R.id.tv_news_send_recom).performClick();
		TextView likes = (TextView) row.findViewById(R.id.tv_news_recom_count);
		// The like shows as 1 in the row, and the server's JSON must record upcount 1 with isUp 1
		// for this fan.
		StandInServer.await(() -> "1".equals(likes.getText().toString()));
		assertTrue(topicsOnServer().contains("\"upcount\":1,\"isUp\":1"));
	}
}
