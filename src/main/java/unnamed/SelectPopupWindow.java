/*
 * A drop-down PopupWindow that lists ImageFolder entries. Touching outside the window dismisses it
 * through OutsideTouchListener. A tap on a row is sent through ItemClickListener2 to the
 * OnItemSelectListener set with setListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

public final class SelectPopupWindow extends PopupWindow {
    private View anchorView;
    private Context context;
    /**
     * Stays null when the constructor receives a null list.
     */
    List<ImageFolder> items;
    private ListView listView;
    /**
     * Package-visible so ItemClickListener2 can read it.
     */
    OnItemSelectListener listener;

    public SelectPopupWindow(int i, int i2, List<ImageFolder> list, View view) {
        // The passed view becomes the popup's content, at full width (-1 is MATCH_PARENT) and the
        // given height.
        super(view, -1, i2);
        this.anchorView = view;
        this.context = this.anchorView.getContext();
        if (list != null) {
            this.items = list;
        }
        // PopupWindow needs a background drawable for outside touches to be delivered and handled.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        setOutsideTouchable(true);
        setTouchInterceptor(new OutsideTouchListener(this));
        // The list is looked up inside the content view, so that layout must contain this list id.
        this.listView = (ListView) this.anchorView.findViewById(2131296441);
        // The adapter wraps the same items list that ItemClickListener2 indexes into.
        this.listView.setAdapter(new CountItemAdapter(this.context, this.items, 2130903080));
        this.listView.setOnItemClickListener(new ItemClickListener2(this));
    }

    public final void setListener(OnItemSelectListener onItemSelectListener) {
        this.listener = onItemSelectListener;
    }
}
