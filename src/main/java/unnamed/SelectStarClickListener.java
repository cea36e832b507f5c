/*
 * Handles the plus header in the star strip. It hides the strip and its toggle view, then opens
 * SelectStarActivity from the panel's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telnonor.activity.SelectStarActivity;

final class SelectStarClickListener implements View.OnClickListener {
	private StarHorizontalPanel owner;

	SelectStarClickListener(StarHorizontalPanel starHorizontalPanel) {
		owner = starHorizontalPanel;
	}

	@Override
	public final void onClick(View v) {
		owner.hidePanels();
		Intent intent = new Intent(owner.context, SelectStarActivity.class);
		owner.context.startActivity(intent);
	}
}
