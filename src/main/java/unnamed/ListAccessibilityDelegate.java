/*
 * Accessibility delegate for a row of the custom AbsListView. It offers select, clear-selection,
 * click and long-click actions for the row and performs them through the list. Both methods run
 * the same checks, so an action is offered and performed only for a row the list can locate, and
 * only while both the list and that adapter item are enabled.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ListAdapter;

import cn.com.wo.hlz.view.AbsListView;

public final class ListAccessibilityDelegate extends AccessibilityDelegateCompat {
    private AbsListView listView;

    public ListAccessibilityDelegate(AbsListView listView) {
        this.listView = listView;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, 
                                                           AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);

        // host is the row view; -1 means the list cannot find it among its rows.
        final int position = this.listView.findPositionForView(host);
        final ListAdapter adapter = this.listView.getAdapter();

        if ((position == -1) || (adapter == null)) {
            // Cannot perform actions on invalid items.
            return;
        }

        if (!this.listView.isEnabled() || !adapter.isEnabled(position)) {
            // Cannot perform actions on disabled items.
            return;
        }

        // Exactly one of select or clear-selection is offered, depending on whether this row is
        // the selected one.
        if (position == this.listView.getSelectedItemPosition()) {
            info.setSelected(true);
            info.addAction(
                    AccessibilityNodeInfo.ACTION_CLEAR_SELECTION);
        } else {
            info.addAction(AccessibilityNodeInfo.ACTION_SELECT);
        }

        // Click and long-click follow the list's own flags, not the row's.
        if (this.listView.isClickable()) {
            info.addAction(AccessibilityNodeInfo.ACTION_CLICK);
            info.setClickable(true);
        }

        if (this.listView.isLongClickable()) {
            info.addAction(AccessibilityNodeInfo.ACTION_LONG_CLICK);
            info.setLongClickable(true);
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle arguments) {
        // Standard actions handled by the base delegate take priority; the list-specific ones are
        // tried only if it declines.
        if (super.performAccessibilityAction(host, action, arguments)) {
            return true;
        }

        final int position = listView.findPositionForView(host);
        final ListAdapter adapter = listView.getAdapter();

        if ((position == -1) || (adapter == null)) {
            // Cannot perform actions on invalid items.
            return false;
        }

        if (!listView.isEnabled() || !adapter.isEnabled(position)) {
            // Cannot perform actions on disabled items.
            return false;
        }

        // The row id is passed with click and long-click to the list's item handlers.
        final long id = listView.getItemIdAtPosition(position);

        switch (action) {
            case AccessibilityNodeInfo.ACTION_CLEAR_SELECTION: {
                // Each case returns false when its condition fails, for example select on the row
                // that is already selected; setSelection(-1) clears the selection.
                if (listView.getSelectedItemPosition() == position) {
                    listView.setSelection(-1);
                    return true;
                }
            } return false;
            case AccessibilityNodeInfo.ACTION_SELECT: {
                if (listView.getSelectedItemPosition() != position) {
                    listView.setSelection(position);
                    return true;
                }
            } return false;
            case AccessibilityNodeInfo.ACTION_CLICK: {
                if (listView.isClickable()) {
                    return listView.performItemClick(host, position, id);
                }
            } return false;
            case AccessibilityNodeInfo.ACTION_LONG_CLICK: {
                if (listView.isLongClickable()) {
                    return listView.performLongPress(host, position, id);
                }
            } return false;
        }

        // Actions not listed above are reported as not handled.
        return false;
    }
}
