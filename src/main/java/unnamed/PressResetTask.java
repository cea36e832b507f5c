/*
 * Runnable that ends a pending press on a horizontal list. It clears the list's stored reset task,
 * sets touchMode to -1 and unpresses both the view and the list. It then runs the callback unless
 * dataChanged is set.
 */
package unnamed;

import android.view.View;

import cn.com.wo.hlz.view.AbsHorizontalListView;

public final class PressResetTask implements Runnable {

	private AbsHorizontalListView listView;
	private View pressedView;
	private ViewPositionRunnable callback;
	
	public PressResetTask(AbsHorizontalListView lv, View v, ViewPositionRunnable cb) {
		this.listView = lv;
		this.pressedView = v;
		this.callback = cb;
	}
	
	@Override
	public final void run() {
		AbsHorizontalListView.setPressResetTask(listView, null);
		listView.touchMode = -1;
		pressedView.setPressed(false);
		listView.setPressed(false);
		// skip the pending action if the list data changed meanwhile
		if (!listView.dataChanged)
			callback.run();
	}

}
