/*
 * Shows an animated GIF read from the local file path in its "path" argument, with a tap on the
 * image acting as Back.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnonor.ImageViewAware.PhotoView;
import com.telnonor.image.ClipImageView;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public final class GalleryGifFragment extends Fragment {
	private PhotoView photoView;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.gallery_gif, container, false);

		photoView = (PhotoView) rootView.findViewById(R.id.gif);
		photoView.setOnClickListener(new GifBackClickListener(this));
		photoView.setOnLongClickListener(new GifLongClickListener(this));

		final String path = getArguments().getString("path");
		File gifFile = new File(path);
		// If the file cannot be read as a GIF, the error is only printed and the image view stays
		// empty.
		try {
			GifDrawable gifDrawable = new GifDrawable(gifFile);
			photoView.setImageDrawable(gifDrawable);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The same file is also decoded with AppUtils.decodeBitmap, passing 2000 and 3000, into a
		// second image view that is then hidden.
		ClipImageView iv = (ClipImageView) rootView.findViewById(R.id.iv);
		iv.setImageBitmap(AppUtils.decodeBitmap(path, 2000, 3000));
		iv.setVisibility(View.INVISIBLE);
		return rootView;
	}
}
