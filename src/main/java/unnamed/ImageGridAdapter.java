/*
 * Shows image paths in a four-column grid with cells sized from the screen width. An "add_iamges"
 * entry shows a fixed add drawable without a delete icon. Every real path loads a resized image
 * and gets a delete icon. Its ImageDeleteListener edits the shared items list and reports through
 * the listener field, an UploadHintController set by setListener.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;

import com.telnonor.control.IconfontView;

import java.util.List;

public final class ImageGridAdapter extends ViewListAdapter {
    private Context context;
    private int columns = 4;
    private int itemSize;
    private int spacing;
    UploadHintController listener = null;

    public ImageGridAdapter(Context context, List list, GridView gridView) {
        super(list);
        this.context = context;
        int screenWidth = UserSession.getCurrentUser().getScreenWidth();
        this.spacing = screenWidth / 30;
        // The width is split into four cells after seven spacings. For example, a 1080 screen
        // gives a spacing of 36 and a cell of (1080 - 252) / 4 = 207.
        this.itemSize = (screenWidth - this.spacing * (columns + 3)) / columns;
        gridView.setVerticalSpacing(this.spacing);
        gridView.setHorizontalSpacing(this.spacing);
        AppUtils.setPadding(gridView, this.spacing, this.spacing * 2, this.spacing, this.spacing);
    }

    @Override
    public final View getItemView(int i, View view, ViewGroup viewGrp) {
        ImageGridHolder holder;
        if (view == null) {
            holder = new ImageGridHolder(this);
            view = LayoutInflater.from(context).inflate(2130903200, null);
            // Each cell is fixed at itemSize by itemSize so every grid row has the same height.
            view.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            holder.imageView = (ImageView) view.findViewById(2131296851);
            holder.deleteIcon = (IconfontView) view.findViewById(R.id.icon_selected);
            view.setTag(holder);
        } else {
            holder = (ImageGridHolder) view.getTag();
        }
        final String str = (String) items.get(i);
        if (str.equals("add_iamges")) {
            ImageLoaderHelper.getInstance();
            ImageLoaderHelper.cancel(holder.imageView);
            holder.imageView.setImageResource(2130837648);
            holder.deleteIcon.setVisibility(View.GONE);
        } else {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            ImageLoaderHelper.getInstance().displayWithSize(holder.imageView, str, this.itemSize, this.itemSize);
            // Each bind makes a fresh delete listener for this position, since a recycled cell may
            // now show another entry.
            holder.deleteIcon.setOnClickListener(new ImageDeleteListener(this, i));
        }
        return view;
    }

    public final void setListener(UploadHintController uploadHintController) {
        this.listener = uploadHintController;
    }

}
