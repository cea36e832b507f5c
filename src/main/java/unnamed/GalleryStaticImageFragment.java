/*
 * Shows a still image decoded from the local path in its arguments, with a ZoomAttacher on the
 * image view whose tap listener is StaticImageTapListener.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class GalleryStaticImageFragment extends Fragment {
	private ImageView imageView;
	private ZoomAttacher photoAttacher;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.gallery_static_image, container, false);
		imageView = (ImageView) rootView.findViewById(R.id.static_image);
		photoAttacher=new ZoomAttacher(imageView);
		photoAttacher.setOnTapListener(new StaticImageTapListener(this));

		final String path = getArguments().getString("path");
		Bitmap bitmap = AppUtils.decodeBitmap(path, 2000, 3000);
		imageView.setImageBitmap(bitmap);
		// The attacher is updated only after the bitmap is in place, since it was created while
		// the view was still empty.
		photoAttacher.update();
		return rootView;
	}
}
