/*
 * A click listener whose only action is SelectStarActivity.confirmExit, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.SelectStarActivity;

public final class SelectStarRefreshClickListener implements View.OnClickListener {
	private SelectStarActivity activity;

	public SelectStarRefreshClickListener(SelectStarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.confirmExit();
	}
}
