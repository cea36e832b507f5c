/*
 * Binds one image path and its MatrixImageView to a click, so tapping the view calls
 * ImageGroupShowActivity.showImage with the pair captured at construction.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.ImageGroupShowActivity;
import com.telnonor.control.MatrixImageView;

/**
 * ImageGroupShowActivity为单个子图片设置的点击监听
 * 
 */
public final class ImageGroupClickListener implements View.OnClickListener {
	private ImageGroupShowActivity activity;
	private String path;
	private MatrixImageView image;

	public ImageGroupClickListener(ImageGroupShowActivity activity,
			String path, MatrixImageView image) {
		this.activity = activity;
		this.path = path;
		this.image = image;
	}

	@Override
	public final void onClick(View v) {
		ImageGroupShowActivity.showImage(activity, path, image);
	}
}
