/*
 * Forwards a tap on a row of SelectPopupWindow's list to its OnItemSelectListener. The row's
 * position indexes the popup's items directly.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener2 implements AdapterView.OnItemClickListener {
    private SelectPopupWindow popup;

    ItemClickListener2(SelectPopupWindow selectPopupWindow) {
        this.popup = selectPopupWindow;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Taps are ignored when no listener has been set.
        if (this.popup.listener != null) {
            // The position lines up with items because the list's adapter is built from that same
            // list.
            this.popup.listener.onItemSelected((ImageFolder) this.popup.items.get(i));
        }
    }
}
