/*
 * Stores a count read from an AbsHorizontalListView through getAttachCount. It later reports true
 * only when the list has window focus and the count still matches.
 */
package unnamed;

import cn.com.wo.hlz.view.AbsHorizontalListView;

public class ScrollPositionTracker {
    private AbsHorizontalListView listView;
    private int savedPosition;

    private ScrollPositionTracker(AbsHorizontalListView listView) {
        this.listView = listView;
    }

    /**
     * The byte parameter is ignored; this constructor only delegates to the private one.
     */
    ScrollPositionTracker(AbsHorizontalListView listView, byte b) {
        this(listView);
    }

    public final void saveScrollPosition() {
        this.savedPosition = AbsHorizontalListView.getAttachCount(this.listView);
    }

    public final boolean isScrollPositionUnchanged() {
        if (this.listView.hasWindowFocus() && AbsHorizontalListView.getAttachCount(this.listView) == this.savedPosition) {
            return true;
        }
        return false;
    }
}
