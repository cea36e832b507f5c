/*
 * Toggles a search result in SelStarSearchActivity: a tapped star that is already selected is
 * deselected, and any other is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.com.wo.http.result.GetStarListResult.StarInfo;

import com.telnonor.activity.SelStarSearchActivity;

public final class StarSearchItemClickListener implements AdapterView.OnItemClickListener {
	private SelStarSearchActivity activity;
	
	public StarSearchItemClickListener(SelStarSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The grid position is used directly as the index into the result adapter's items, with no
		// header offset as in the area lists.
		if (SelStarSearchActivity.getStarAdapter(activity).isStarSelected(position)) {
			activity.deselectStar((StarInfo)SelStarSearchActivity.getStarAdapter(activity)
					.getItems().get(position));
		} else {
			activity.selectStar((StarInfo)SelStarSearchActivity.getStarAdapter(activity)
					.getItems().get(position));
		}
	}
}
