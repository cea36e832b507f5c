/*
 * Holds one grid cell's image and delete icon so ImageGridAdapter can reuse cells without new
 * lookups.
 */
package unnamed;

import android.widget.ImageView;

import com.telnonor.control.IconfontView;

public final class ImageGridHolder {
    public ImageView imageView;
    public IconfontView deleteIcon;

    public ImageGridHolder(ImageGridAdapter imageGridAdapter) {
    }

}
