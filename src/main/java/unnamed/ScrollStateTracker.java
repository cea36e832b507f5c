/*
 * Records a list view's AbsListView.getAttachCount value and later tells whether the view has
 * window focus and that value is unchanged.
 */
package unnamed;

import cn.com.wo.hlz.view.AbsListView;

public class ScrollStateTracker {
	private AbsListView listView;
	private int snapshot;

	private ScrollStateTracker(AbsListView listView) {
		this.listView = listView;
	}

	ScrollStateTracker(AbsListView listView, byte unused) {
		this(listView);
	}

	public final void saveSnapshot() {
		snapshot = AbsListView.getAttachCount(listView);
	}

	public final boolean hasFocusAndUnchanged() {
		return listView.hasWindowFocus() && AbsListView.getAttachCount(listView) == snapshot;
	}
}
