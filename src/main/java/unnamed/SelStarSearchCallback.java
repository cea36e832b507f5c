/*
 * Applies the reply to a star search in SelStarSearchActivity. A non-null star list replaces the
 * grid's adapter with a new StarSelectAdapter and marks the stars already held by the
 * selected-star adapter. A null list shows the no-result state. The isLoading flag, which
 * SearchTextWatcher reads to decide on cancelling, stays true from onStart until a reply arrives.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetStarListResult;

import com.telnonor.activity.SelStarSearchActivity;

public final class SelStarSearchCallback implements RequestCallback2 {
	private SelStarSearchActivity activity;
	
	public SelStarSearchCallback(SelStarSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.isLoading = true;
	}

	@Override
	public void onSuccess(BaseResult result) {
		GetStarListResult starResult = (GetStarListResult)result;
		// An empty but non-null list still takes this branch and builds an empty adapter.
		if (starResult.getStarlist() != null) {
			SelStarSearchActivity.setStarAdapter(activity, new StarSelectAdapter(activity, 
					starResult.getStarlist(), SelStarSearchActivity.getStarGrid(activity)));
			SelStarSearchActivity.getStarGrid(activity).setAdapter(SelStarSearchActivity.getStarAdapter(activity));
			// Each search builds a new adapter, so the current selection is copied onto it here.
			SelStarSearchActivity.getStarAdapter(activity).selectStars( 
					SelStarSearchActivity.getSelectedStarAdapter(activity).getItems() );
			activity.showLoading();
		} else {
			activity.showNoResult();
		}
		activity.isLoading = false;
		AppUtils.dismissProgress(SelStarSearchActivity.getLoadingDialog(activity));
	}

	@Override
	public void onFailure(String resultCode, String resultMsg) {
		activity.isLoading = false;
		AppUtils.dismissProgress(SelStarSearchActivity.getLoadingDialog(activity));
		ToastUtils.show(activity.mContext, resultMsg, false);
	}

	@Override
	public void onFinish() {
		activity.isLoading = false;
		AppUtils.dismissProgress(SelStarSearchActivity.getLoadingDialog(activity));
	}
}
