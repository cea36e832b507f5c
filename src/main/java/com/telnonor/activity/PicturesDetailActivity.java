/*
 * Lists the pictures of one album, chosen by the intent's albumid, and can open a picture in an
 * overlay PhotoView. loadPictures issues a single request for page 1 with 300 items through an
 * executor created on first use, whose callback is built with this activity. reloadPictures
 * exposes that load to the footer retry listener. While the overlay is showing, the back key first
 * closes it with a fade-out and a photo animation, and only then does the normal back behaviour
 * apply.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.ListView;

import com.telnonor.ImageViewAware.PhotoView;

import unnamed.AppUtils;
import unnamed.RequestExecutor;
import unnamed.HttpCallback;
import unnamed.AlbumDetailRequest;
import unnamed.PhotoInfo;
import unnamed.AnimatedActionClickListener;
import unnamed.PicturesLoadMoreListener;
import unnamed.PicturesActionClickListener;
import unnamed.PicturesDataCallback;
import unnamed.PicturesHideViewRunnable;
import unnamed.PhotoAdapter;
import unnamed.LoadMoreScrollListener;
import unnamed.PageStateController;

public class PicturesDetailActivity extends WoBaseActivity {

	private Context context;
	private ListView listView;
	public PhotoAdapter adapter;
	private View footerView;
	private PageStateController footerLoader;

	private View overlayView;
	private View imageWrapper;
	private PhotoView photoView;

	private RequestExecutor requestManager;
	private AlbumDetailRequest request;
	private int albumId;
	private int displayMode;

	private AlphaAnimation showAnimation = new AlphaAnimation(0f, 1f);
	/**
	 * Fades from opaque to transparent, and onCreate sets its duration to 300 ms; it is public so
	 * collaborators built with this activity can use it.
	 */
	public AlphaAnimation hideAnimation = new AlphaAnimation(1f, 0f);

	/**
	 * Always returns null, so onBackPressed passes null as the animation target to
	 * photoView.animateTo.
	 */
	public PhotoInfo getPlaceholder() {
		return null;
	}

	public View getOverlayView() {
		return overlayView;
	}

	public PhotoView getPhotoView() {
		return photoView;
	}

	public PageStateController getFooterLoader() {
		return footerLoader;
	}

	public Context getContext() {
		return context;
	}

	public View getImageWrapper() {
		return imageWrapper;
	}

	/**
	 * Public entry to the private loadPictures, for listeners that need to restart the load.
	 */
	public void reloadPictures() {
		loadPictures();
	}

	public AlbumDetailRequest getRequest() {
		return request;
	}

	public ListView getListView() {
		return listView;
	}

	private HttpCallback responseListener = new PicturesDataCallback(this);

	private void loadPictures() {
		if (requestManager == null)
			requestManager = new RequestExecutor(responseListener);

		// Page 1 with a size of 300 fetches the album in one request; albumId is -1 when the
		// intent carries no albumid.
		request = new AlbumDetailRequest(albumId, 300, 1);
		request.albumId = albumId;
		requestManager.execute(request);
	}

	@Override
	public void onBackPressed() {
		// While the overlay is visible, back closes the picture instead of leaving the screen: the
		// wrapper fades out and the photo view animates, receiving a runnable built with this
		// activity.
		if (overlayView.getVisibility() == View.VISIBLE) {
			imageWrapper.startAnimation(hideAnimation);
			photoView.animateTo(
					getPlaceholder(), new PicturesHideViewRunnable(this));
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;

		// 隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The requestWindowFeature call above has to come before setContentView, because Android
		// refuses window features that are requested after the content is set.
		setContentView(R.layout.activity_album_pictures);

		initTop();
		setRightButtonGone();
		albumId = getIntent().getIntExtra("albumid", -1);
		// The display mode is read from the intent through AppUtils and passed to the adapter
		// below.
		displayMode = AppUtils.getDisplayMode(getIntent());

		setTitle(getIntent().getStringExtra("album_name"));

		showAnimation.setDuration(300L);
		hideAnimation.setDuration(300L);

		overlayView = (View) findViewById(R.id.overlay);
		imageWrapper = (View) findViewById(R.id.image_wrapper);
		photoView = (PhotoView) findViewById(R.id.normal_photo_view);
		listView = (ListView) findViewById(R.id.pictures);
		listView.setDividerHeight(0);

		adapter = new PhotoAdapter(context, null, displayMode);
		listView.setAdapter(adapter);

		footerView = LayoutInflater.from(context).inflate(
				R.layout.view_loading, null);
		listView.addFooterView(footerView);

		footerLoader = new PageStateController(footerView, (byte) 0);

		// The photo view is enabled before its click listener is attached.
		photoView.enable();
		
		// 为图片框增加点击事件
		photoView.setOnClickListener(new AnimatedActionClickListener(this));
		// 增加滚动到底加载更多的事件
		listView.setOnScrollListener(new LoadMoreScrollListener(new PicturesLoadMoreListener(
				this)));
		
		footerLoader.setReloadListener(new PicturesActionClickListener(this));
		
		// The first load starts only after the adapter, the footer and all listeners exist.
		loadPictures();
	}
}
