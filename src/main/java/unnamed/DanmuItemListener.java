/*
 * Holds one item and the DanmuView it was added to. onExit clears the view's current item if it is
 * this one, then detaches the item, and it can run any number of times.
 */
package unnamed;

import com.telnonor.danmu.DanmuItemView;
import com.telnonor.danmu.DanmuView;

/**
 * Takes a finished item out of its DanmuView. A selected item is unselected first, so the view
 * keeps no reference to a removed child.
 */
public final class DanmuItemListener {
	private DanmuView danmuView;
	private DanmuItemView item;

	public DanmuItemListener(DanmuView danmuView, DanmuItemView item) {
		this.danmuView = danmuView;
		this.item = item;
	}

	public final void onExit() {
		if (DanmuView.getCurrentItem(danmuView) == item) {
			DanmuView.setCurrentItem(danmuView, null);
		}
		// Item 102 is sent on every pass after the exit; a second removal finds no child and does
		// nothing.
		if (item.getParent() == danmuView) {
			danmuView.removeView(item);
		}
	}
}
