/*
 * Shows a list of image URLs one per page in a ViewPager, starting at a chosen page, with a
 * 1-based page number and the total. Callers build the launch Intent with createIntent, and
 * onCreate reads the list and start page back from it. onCreate then passes this activity to the
 * pager adapter, the page-change listener and the download click listener. Any holder of the
 * activity reads and sets its fields through the static accessors. onStartPageRequested shows the
 * loading dialog while no page is marked created; onFirstPageReady or onDestroy dismisses it.
 */
package com.telnonor.gallery;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.GalleryDownloadClickListener;
import unnamed.GalleryPageChangeListener;
import unnamed.GalleryPageFragment;
import unnamed.GalleryPagerAdapter;
import unnamed.LoadingDialog;

/**
 * Full-screen image gallery: one page per URL, opened on a given position, with an "index / sum"
 * label and a download button that saves the current image.
 */
public class GalleryActivity extends FragmentActivity {

	private static final String EXTRA_URLS = "urls";
	private static final String EXTRA_POSITION = "position";

	private ArrayList imageUrls;
	private int startPosition;
	private SparseArray<GalleryPageFragment> pageFragments = new SparseArray<GalleryPageFragment>();
	private boolean pageCreated = false;
	private ViewPager viewPager;
	private TextView indexView;
	private LoadingDialog loadingDialog = null;
	private String saveDir;

	/**
	 * urls holds the image URLs in page order; position is the page shown first.
	 */
	public static Intent createIntent(Context context, ArrayList urls, int position) {
		Intent intent = new Intent(context, GalleryActivity.class);
		intent.putExtra(EXTRA_URLS, urls);
		intent.putExtra(EXTRA_POSITION, position);
		return intent;
	}

	public static SparseArray<GalleryPageFragment> getPageFragments(GalleryActivity activity) {
		return activity.pageFragments;
	}

	public static int getStartPosition(GalleryActivity activity) {
		return activity.startPosition;
	}

	public static ArrayList getImageUrls(GalleryActivity activity) {
		return activity.imageUrls;
	}

	/**
	 * Returns the value it stores, so a caller can set and test it in one expression.
	 */
	public static boolean setPageCreated(GalleryActivity activity, boolean created) {
		activity.pageCreated = created;
		return created;
	}

	public static ViewPager getViewPager(GalleryActivity activity) {
		return activity.viewPager;
	}

	public static TextView getIndexView(GalleryActivity activity) {
		return activity.indexView;
	}

	public static Context getActivityContext(GalleryActivity activity) {
		return activity;
	}

	public static LoadingDialog getLoadingDialog(GalleryActivity activity) {
		return activity.loadingDialog;
	}

	public static String setSaveDir(GalleryActivity activity, String saveDir) {
		activity.saveDir = saveDir;
		return saveDir;
	}

	/**
	 * Public Pictures directory on external storage; the activity argument is not read.
	 */
	public static String getPicturesDir(GalleryActivity activity) {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
	}

	public static String getAppDirName(GalleryActivity activity) {
		return "wofans";
	}

	/**
	 * 第一次查看图片: the loading dialog is shown until the start page has its image.
	 */
	public static void onStartPageRequested(GalleryActivity activity) {
		if (!activity.pageCreated) {
			// The dialog is stored back so a later dismiss reaches the one that is showing;
			// showLoading reuses it rather than creating another.
			activity.loadingDialog = AppUtils.showLoading(activity, activity.loadingDialog);
		}
	}

	/**
	 * Called once by the start page when its image is on screen.
	 */
	public void onFirstPageReady() {
		AppUtils.dismissLoading(loadingDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android throws once the content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_gallery);

		imageUrls = (ArrayList) getIntent().getSerializableExtra(EXTRA_URLS);
		// A launch without the list shows an empty pager with a total of 0.
		if (imageUrls == null) {
			imageUrls = new ArrayList();
		}
		startPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);

		viewPager = (ViewPager) findViewById(R.id.pager);
		indexView = (TextView) findViewById(R.id.position);
		TextView sumView = (TextView) findViewById(R.id.sum);
		View downloadButton = findViewById(R.id.icf_download);

		sumView.setText(String.valueOf(imageUrls.size()));
		// Shown 1-based, e.g. start position 0 is displayed as "1".
		indexView.setText(String.valueOf(startPosition + 1));

		viewPager.setAdapter(new GalleryPagerAdapter(this, getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new GalleryPageChangeListener(this, true));
		// Set after the adapter, since the pager has no pages to select before it has one.
		viewPager.setCurrentItem(startPosition);
		downloadButton.setOnClickListener(new GalleryDownloadClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// dismissLoading accepts null, so this also works when no dialog was ever shown.
		AppUtils.dismissLoading(loadingDialog);
		super.onDestroy();
	}
}
