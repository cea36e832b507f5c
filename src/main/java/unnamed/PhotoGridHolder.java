/*
 * Caches a photo grid cell's container, image and two text views for ImageGridAdapter2.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PhotoGridHolder {

	public RelativeLayout container;
	public ImageView imageView;
	public TextView titleText;
	public TextView subtitleText;

	public PhotoGridHolder(ImageGridAdapter2 adapter) {
	}
}
