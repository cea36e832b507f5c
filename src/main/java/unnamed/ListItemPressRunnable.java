/*
 * Delivers a delayed item click on a list. run re-checks that the list data, adapter, position and
 * focus still allow a click before calling performItemClick for the stored position.
 */
package unnamed;

import android.view.View;
import android.widget.ListAdapter;

import cn.com.wo.hlz.view.AbsListView;

public final class ListItemPressRunnable extends ScrollStateTracker implements Runnable {

    private AbsListView listView = null;

    /**
     * 绑定到的list子项索引
     */
    public int position;

    private ListItemPressRunnable(AbsListView listView) {
        super(listView, (byte) 0);
        this.listView = listView;
    }

    /**
     * The flag argument is ignored; the base class receives 0 through the private constructor.
     */
    public ListItemPressRunnable(AbsListView listView, byte flag) {
        this(listView);
    }

    @Override
    public final void run() {
        if (listView.dataChanged) {
            return;
        }

        final ListAdapter adapter = listView.adapter;
        final int position = this.position;

        if (adapter == null || listView.itemCount <= 0 || position == -1 || position >= adapter.getCount() || !hasFocusAndUnchanged()) {
            return;
        }

        // Children exist only for visible rows, so the position is made relative to the first
        // visible one. Position 7 with firstPosition 5 selects child 2, and an off-screen row
        // gives null and no click.
        final View child = listView.getChildAt(position - listView.firstPosition);

        if (child != null) {
            listView.performItemClick(child, position, adapter.getItemId(position));
        }
    }
}
