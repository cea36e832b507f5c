/*
 * Shows a computed image in the given fragment's background view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 图片目标容器
 */
public class ImageTarget {
	public final MyFragment fragment;

	public ImageTarget(MyFragment fragment) {
		this.fragment = fragment;
	}

	public void setImage(Object object) {
		ImageView imageView = MyFragment.getBackgroundView(this.fragment);
		// A non-Drawable argument makes this cast throw ClassCastException.
		imageView.setImageDrawable((Drawable) object);
	}
}
