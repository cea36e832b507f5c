/*
 * Exposes each child of an AbsHorizontalListView to accessibility services as an item that can be
 * selected, clicked or long-clicked, and carries out those actions when asked. Both methods first
 * map the host view to its adapter position with findPositionForView. They stop early when the
 * position is -1, when there is no adapter, or when the list or that item is disabled.
 * onInitializeAccessibilityNodeInfo advertises the actions, and performAccessibilityAction repeats
 * the same checks before calling the list's selection, item-click and long-press methods.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.widget.ListAdapter;

import cn.com.wo.hlz.view.AbsHorizontalListView;

public final class HorizontalListAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * Every position, adapter and selection lookup goes through this list; the delegate keeps no
     * other state.
     */
    private AbsHorizontalListView listView;

    public HorizontalListAccessibilityDelegate(
            AbsHorizontalListView absHorizontalListView) {
        super();
        this.listView = absHorizontalListView;
    }

    /**
     * Initialize the AccessibilityNodeInfo. See
     * {@link View#onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo)}.
     *
     * @param host The view hosting the delegate.
     * @param info The instance to initialize.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(View host,
            AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // A result of -1 means the host cannot be mapped to an item, and it is checked on the next
        // lines.
        int position = listView.findPositionForView(host);
        ListAdapter adapter = listView.getAdapter();

        if ((position == -1) || (adapter == null)) {
            // Cannot perform actions on invalid items
            return;
        }

        if (!listView.isEnabled() || !adapter.isEnabled(position)) {
            // Cannot perform actions on disabled items
            return;
        }

        // Exactly one of select or clear-selection is advertised, which matches the two selection
        // branches in performAccessibilityAction.
        if (position == listView.getSelectedItemPosition()) {
            info.setSelected(true);
            info.addAction(AccessibilityNodeInfoCompat.ACTION_CLEAR_SELECTION);
        } else {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SELECT);
        }

        // Click and long click are advertised only when the whole list allows them, not per item.
        if (listView.isClickable()) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
            info.setClickable(true);
        }

        if (listView.isLongClickable()) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_LONG_CLICK);
            info.setLongClickable(true);
        }
    }


    @Override
    public boolean performAccessibilityAction(View host, int action,
            Bundle arguments) {
        // Actions the base delegate handles end here, and only unhandled ones reach the
        // list-specific checks below.
        if (super.performAccessibilityAction(host, action, arguments)) {
            return true;
        }
        final int position = listView.findPositionForView(host);
        final ListAdapter adapter = listView.getAdapter();

        if ((position == -1) || (adapter == null)) {
            // Cannot perform actions on invalid items
            return false;
        }

        if (!listView.isEnabled() || !adapter.isEnabled(position)) {
            // Cannot perform actions on disabled items
            return false;
        }

        // The id comes from the list and is passed on to the click and long-press handlers.
        final long id = listView.getItemIdAtPosition(position);

        switch (action) {
            case AccessibilityNodeInfoCompat.ACTION_SELECT: {
                // If the item is already selected, the action breaks out of the switch and returns
                // false, so it counts as not performed.
                if (listView.getSelectedItemPosition() != position) {
                    listView.setSelection(position);
                    return true;
                }
            } break;
            case AccessibilityNodeInfoCompat.ACTION_CLEAR_SELECTION: {
                if (listView.getSelectedItemPosition() == position) {
                    // Clears the selection by passing -1, the same value the position check above
                    // treats as no item.
                    listView.setSelection(-1);
                    return true;
                }
            } break;
            case AccessibilityNodeInfoCompat.ACTION_CLICK: {
                if (listView.isClickable()) {
                    // The action's result is whatever performItemClick returns.
                    return listView.performItemClick(host, position, id);
                }
            } break;
            case AccessibilityNodeInfoCompat.ACTION_LONG_CLICK: {
                if (listView.isLongClickable()) {
                    return listView.performLongPress(host, position, id);
                }
            } break;
        }

        // Reached for unknown actions and for supported ones whose condition failed, for example
        // ACTION_CLICK while the list is not clickable.
        return false;
    }
}
