/*
 * One gallery page: it shows an image from ImageLoader's disk cache, downloading it first if
 * needed, then swaps in a child fragment that renders the cached file. A GIF URL gets
 * GalleryGifFragment and anything else GalleryStaticImageFragment, both given the local path. The
 * page built as the start page tells the activity once that it is ready.
 * GalleryImageLoadingListener and GalleryImageProgressListener update the three hint views held
 * here.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnonor.application.WoFansApplication;
import com.telnonor.gallery.GalleryActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public final class GalleryPageFragment extends Fragment {
	/**
	 * Package-visible so the loading listeners can toggle them; assigned in onCreateView.
	 */
	ProgressBar progressBar;
	TextView loadingHint;
	TextView errorHint;

	public static GalleryPageFragment newInstance(String imageUrl, boolean firstOpenPage) {
		final GalleryPageFragment f = new GalleryPageFragment();
		final Bundle args = new Bundle();
		args.putString("url", imageUrl);
		args.putBoolean("firstOpenPage", firstOpenPage);
		f.setArguments(args);
		return f;
	}

	void showContent(String url, String localCachePath) {
		final GalleryActivity activity = (GalleryActivity) getActivity();
		// A download can complete after the page is detached or while the activity is finishing;
		// nothing is shown then.
		if (activity == null || activity.isFinishing()) {
			return;
		}

		if (getArguments().getBoolean("firstOpenPage")) {
			activity.onFirstPageReady();
			// Clearing the flag in the arguments makes the notice fire only once, even if
			// showContent runs again.
			getArguments().putBoolean("firstOpenPage", false);
		}

		Fragment newFragment;
		// Only the URL suffix decides: "a.gif" is animated, while "a.GIF" or "a.gif?x=1" is
		// treated as a still image.
		boolean imageIsGif = !TextUtils.isEmpty(url) && url.endsWith(".gif");
		if (imageIsGif) {
			newFragment = new GalleryGifFragment();
			final Bundle args = new Bundle();
			args.putString("path", localCachePath);
			newFragment.setArguments(args);
		} else {
			newFragment = new GalleryStaticImageFragment();
			final Bundle args = new Bundle();
			args.putString("path", localCachePath);
			newFragment.setArguments(args);
		}

		getChildFragmentManager().beginTransaction().replace(R.id.content, newFragment).commit();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.image_detail_fragment, container, false);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
		loadingHint = (TextView) rootView.findViewById(R.id.tv_loading);
		errorHint = (TextView) rootView.findViewById(R.id.error_hint);

		final String imageUrl = getArguments().getString("url");
		File cacheFile = ImageLoader.getInstance().getDiskCache().get(imageUrl);
		if (cacheFile != null && cacheFile.exists()) {
			showContent(imageUrl, cacheFile.getAbsolutePath());
		} else {
			loadingHint.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().loadImage(imageUrl,
					null, WoFansApplication.getInstance().getAvatarOptions(),
					new GalleryImageLoadingListener(this),
					new GalleryImageProgressListener(this)
			);
		}
		return rootView;
	}
}
