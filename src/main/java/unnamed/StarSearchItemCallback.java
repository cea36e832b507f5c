/*
 * Removes a star from the selection in the search screen. The position indexes the selected-star
 * adapter, not the results adapter that StarSearchItemClickListener reads.
 */
package unnamed;

import cn.com.wo.http.result.GetStarListResult.StarInfo;

import com.telnonor.activity.SelStarSearchActivity;

/**
 * 搜索界面
 */
public final class StarSearchItemCallback implements ItemSelectCallback {
	private SelStarSearchActivity activity;
	
	public StarSearchItemCallback(SelStarSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(int position) {
		activity.deselectStar((StarInfo)SelStarSearchActivity.getSelectedStarAdapter(activity)
				.getItems().get(position));
	}
}
