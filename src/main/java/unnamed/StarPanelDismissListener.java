/*
 * Closes the star strip from the toggle view. If a follow controller is set, it first switches the
 * menu icon to the delete glyph.
 */
package unnamed;

import android.view.View;

final class StarPanelDismissListener implements View.OnClickListener {
	private StarHorizontalPanel owner;

	StarPanelDismissListener(StarHorizontalPanel starHorizontalPanel) {
		owner = starHorizontalPanel;
	}

	@Override
	public final void onClick(View v) {
		if (owner.followController != null) {
			owner.followController.setFollowedLabel();
		}
		owner.hidePanels();
	}
}
