/*
 * On a logo tap, marks that star as followed in the adapter, lets followController update the
 * fragment, then hides the strip.
 */
package unnamed;

import cn.com.wo.http.result.GetStarListResult;

final class StarItemClickListener implements ItemSelectCallback {
	private StarHorizontalPanel owner;

	StarItemClickListener(StarHorizontalPanel starHorizontalPanel) {
		owner = starHorizontalPanel;
	}

	@Override
	public final void onItemSelected(int position) {
		((GetStarListResult.StarInfo) owner.starAdapter.getItems().get(position)).setGuanzhu(1);
		if (owner.followController != null) {
			owner.followController.follow(position);
		}
		owner.hidePanels();
	}
}
