/*
 * Holds a photo row's image and four action buttons; the click listener compares clicked views
 * against these to pick the action.
 */
package unnamed;

import android.widget.ImageView;

import com.telnonor.control.IconfontView;

public final class PhotoViewHolder {
    public ImageView photo;
    public IconfontView praiseButton;
    public IconfontView commentButton;
    public IconfontView collectButton;
    public IconfontView shareButton;

    public PhotoViewHolder(PhotoAdapter adapter) {}
}
