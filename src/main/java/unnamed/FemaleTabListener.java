/*
 * Passes star selection events to SelectStarActivity, which holds the selection in starAdapter,
 * and keeps femaleTab in step with that selection; MaleTabListener does the same for maleTab.
 */
package unnamed;

import cn.com.wo.http.result.GetStarListResult.StarInfo;

import com.telnonor.activity.SelectStarActivity;

public final class FemaleTabListener implements StarSelectionListener {
	private SelectStarActivity activity;
	
	public FemaleTabListener(SelectStarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSelectionChanged() {
		// Mirrors the whole selection into the female tab; add and remove go through the activity.
		activity.femaleTab.addStars(activity.starAdapter.getItems());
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
