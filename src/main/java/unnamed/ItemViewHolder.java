/*
 * Holds the views of one DraggableGridView cell so they need not be looked up again. The fields
 * are filled in by the caller, and the grid argument to the constructor is not used.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnonor.control.DraggableGridView;

public final class ItemViewHolder {
    public ImageView badge;
    public ImageView icon;
    public RelativeLayout root;
    public TextView title;

    public ItemViewHolder(DraggableGridView draggableGridView) {
    }
}
