/*
 * Removes the star at the selected position of SelectStarActivity's adapter. The position must be
 * a valid index into the adapter's items.
 */
package unnamed;

import cn.com.wo.http.result.GetStarListResult.StarInfo;

import com.telnonor.activity.SelectStarActivity;

public final class StarItemPositionCallback implements ItemSelectCallback {
	private SelectStarActivity activity;
	
	public StarItemPositionCallback(SelectStarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(int position) {
		activity.removeStar((StarInfo)activity.starAdapter.getItems().get(position));
	}
}
