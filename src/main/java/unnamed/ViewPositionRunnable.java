/*
 * Performs a delayed item click on a horizontal list at the stored position. The click is skipped
 * if the data changed, the position is out of range, or the list has scrolled.
 */
package unnamed;

import android.view.View;
import android.widget.ListAdapter;

import cn.com.wo.hlz.view.AbsHorizontalListView;

public final class ViewPositionRunnable extends ScrollPositionTracker implements Runnable {
	private AbsHorizontalListView listView;
	/**
	 * -1 means no item, and run then does nothing.
	 */
	public int position;
	
	private ViewPositionRunnable(AbsHorizontalListView listView) {
		super(listView, (byte)0);
		this.listView = listView;
	}

	public ViewPositionRunnable(AbsHorizontalListView listView, byte unused) {
		this(listView);
	}

	@Override
	public final void run() {
		if (!listView.dataChanged) {
			ListAdapter adapter = listView.adapter;
			int position = this.position;

			if (adapter != null && listView.itemCount > 0 && position != -1 && position < adapter.getCount()) {
				if (isScrollPositionUnchanged()) {
					// Children are indexed from the first visible position, so position 7 with
					// firstPosition 5 is child 2. An off-screen item yields null and no click.
					View v = listView.getChildAt(position - listView.firstPosition);
					if (v != null) {
						listView.performItemClick(v, position, adapter.getItemId(position));
					}
				}
			}
		}
	}
}
