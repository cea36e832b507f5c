/*
 * Passes star selection events to SelectStarActivity, which holds the selection in starAdapter,
 * and keeps maleTab in step with that selection; FemaleTabListener does the same for femaleTab.
 */
package unnamed;

import cn.com.wo.http.result.GetStarListResult.StarInfo;

import com.telnonor.activity.SelectStarActivity;

public final class MaleTabListener implements StarSelectionListener {
	private SelectStarActivity activity;
	
	public MaleTabListener(SelectStarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSelectionChanged() {
		// Mirrors the whole selection into the male tab; add and remove go through the activity.
		activity.maleTab.addStars(activity.starAdapter.getItems());
	}

	@Override
	public final void onStarSelected(StarInfo star) {
		activity.addStar(star);
	}

	@Override
	public final void onStarDeselected(StarInfo star) {
		activity.removeStar(star);
	}
}
