/*
 * Keeps one tapped danmu item as the view's paused current item. Tapping the current item again
 * resumes it and clears the selection. Tapping another item resumes the old one, pauses the new
 * one, stores it, and passes its data to the view's item click listener when one is set.
 */
package unnamed;

import android.view.View;

import com.telnonor.danmu.DanmuItemView;
import com.telnonor.danmu.DanmuView;

public final class DanmuItemClickListener implements View.OnClickListener {

	private DanmuView danmuView;
	private DanmuItemView itemView;
	public DanmuItemClickListener(DanmuView danmuView, DanmuItemView item) {
		this.danmuView = danmuView;
		this.itemView = item;
	}
	@Override
	public final void onClick(View v) {
		if (DanmuView.getCurrentItem(danmuView) != null) {
			// Items are matched by their data id, so the current item's id must not be null.
			if (DanmuView.getCurrentItem(danmuView).getData().id.equals(itemView.getData().id)) {
				DanmuView.getCurrentItem(danmuView).resume();
				DanmuView.setCurrentItem(danmuView, null);
				return;
			}
			DanmuView.getCurrentItem(danmuView).resume();
			DanmuView.setCurrentItem(danmuView, null);
		}

		itemView.pause();
		DanmuView.setCurrentItem(danmuView, itemView);
		if (danmuView.getDanmuItemClickListener() != null) {
			danmuView.getDanmuItemClickListener().sendItem(DanmuView.getCurrentItem(danmuView).getData());
		}
	}
}
