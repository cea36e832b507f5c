/*
 * Loads the user's star list into SelectStarActivity. On success the list replaces the adapter
 * items, and the list view is shown only when it has items. On failure a toast appears and the
 * view is hidden. Both paths dismiss the loading dialog and then call initTabs, so the tabs are
 * built whatever the reply.
 */
package unnamed;

import android.view.View;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetStarListResult.StarInfo;
import cn.com.wo.http.result.GetStarsResult;

import com.telnonor.activity.SelectStarActivity;

import java.util.List;

public final class StarListCallback2 implements RequestCallback2 {
	private SelectStarActivity activity;
	
	public StarListCallback2(SelectStarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(BaseResult result) {
		GetStarsResult starResult = (GetStarsResult) result;
		List<StarInfo> starList = starResult.getStars();
		// A null list leaves the adapter and the view's visibility as they were.
		if (starList != null) {
			SelectStarActivity.getStarAdapter(activity).setItems(starList);
			if (SelectStarActivity.getStarAdapter(activity).getCount() > 0) {
				SelectStarActivity.getStarListView(activity).setVisibility(View.VISIBLE);
			} else {
				SelectStarActivity.getStarListView(activity).setVisibility(View.GONE);
			}
		}
		AppUtils.dismissProgress(SelectStarActivity.getLoadingDialog(activity));
		activity.initTabs();
	}

	@Override
	public void onFailure(String resultCode, String resultMsg) {
		ToastUtils.show(activity.context, resultMsg, false);
		AppUtils.dismissProgress(SelectStarActivity.getLoadingDialog(activity));
		SelectStarActivity.getStarListView(activity).setVisibility(View.GONE);
		activity.initTabs();
	}

	@Override
	public void onFinish() {
		AppUtils.dismissProgress(SelectStarActivity.getLoadingDialog(activity));
	}
}
