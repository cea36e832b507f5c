/*
 * Grid adapter for picking pictures from one folder. Items are file names joined to basePath with
 * "/". selectedPaths holds the full chosen paths and is shared with PicSelectListener; it is the
 * caller's own list when one is passed in. Each bind loads the picture, attaches a select
 * listener, and shows the check icon and a dark tint for chosen paths.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnonor.control.IconfontView;

import java.util.ArrayList;
import java.util.List;

public final class PicChooserAdapter extends ViewListAdapter {
    ArrayList<String> selectedPaths;
    String basePath;
    Context context;
    SelectionListener callback;
    private int layoutId = 2130903082;

    public PicChooserAdapter(Context context, List list, int gridSize, String path,
    		ArrayList<String> selects, SelectionListener callback) {
        super(list);
        this.context = context;
        basePath = path;
        this.callback = callback;
        // A null selection starts empty; otherwise the given list is used and changed in place.
        if (selects == null) {
            this.selectedPaths = new ArrayList<String>();
        } else {
            this.selectedPaths = selects;
        }
    }

    @Override
    public final View getItemView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, this.layoutId, i);
        String name = (String) getItem(i);
        ((ImageView) holder.findView(R.id.grid_item)).setImageResource(2130837666);
        holder.setImage(R.id.grid_item, basePath + "/" + name);
        ImageView imageView = (ImageView) holder.findView(R.id.grid_item);
        IconfontView icon = (IconfontView) holder.findView(R.id.icon_selected);
        // The tint is cleared before the selection test, so a recycled cell does not keep another
        // file's tint.
        imageView.setColorFilter(null);
        imageView.setOnClickListener(new PicSelectListener(this, name, icon, imageView));
        if (this.selectedPaths.contains(basePath + "/" + name)) {
            icon.setVisibility(View.VISIBLE);
            // The colour #77000000 is black at alpha 0x77, about 47% opacity.
            imageView.setColorFilter(Color.parseColor("#77000000"));
        } else {
            icon.setVisibility(View.GONE);
            imageView.setColorFilter(null);
        }
        return holder.view;
    }

}
