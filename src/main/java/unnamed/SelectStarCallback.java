/*
 * Finishes star selection after the submit request returns. When the current user has no current
 * star (id -1), the first star in the adapter becomes current and the home screen opens. Otherwise
 * the screen broadcasts the follow state, asks the star list and ranking views to refresh, and
 * closes. The loading dialog is dismissed on every path.
 */
package unnamed;

import android.content.Intent;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetStarListResult;

import com.telnonor.activity.SelectStarActivity;
import com.telnonor.fragment.RankingChildFragment;
import com.telnonor.fragment.StarFragment;

public final class SelectStarCallback implements RequestCallback2 {
	private SelectStarActivity activity;
	
	public SelectStarCallback(SelectStarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(BaseResult result) {
		AppUtils.dismissProgress(SelectStarActivity.getLoadingDialog(activity));
		if (UserSession.getCurrentUser().getCurrentStarId() == -1) {
			// Needs at least one adapter item whose starid parses as a decimal int; for example,
			// "12" becomes 12. An empty list or a non-numeric id throws here.
			UserSession.getCurrentUser().setCurrentStarId(
					Integer.parseInt(((GetStarListResult.StarInfo) SelectStarActivity.getStarAdapter(activity).getItems()
							.get(0)).getStarid()));
			activity.openHome();
		} else {
			Intent intent = new Intent("star_state_change");
	        // is_guanzhu carries 1 when isCurrentStarSelected is true and 0 otherwise.
	        if (activity.isCurrentStarSelected()) {
	        	intent.putExtra("is_guanzhu", 1);
	        } else {
	        	intent.putExtra("is_guanzhu", 0);
	        }
	        activity.sendBroadcast(intent);
	        
			Intent starIntent = new Intent();
			starIntent.setAction(StarFragment.refreshFocusListAction);
			activity.context.sendBroadcast(starIntent);
			
			AppUtils.postBroadcast(activity.context, RankingChildFragment.TAG, 
					RankingChildFragment.REFRESH_RANKING_ACTION, true);
			
			activity.finish();
		}
	}

	@Override
	public void onFailure(String resultCode, String resultMsg) {
		ToastUtils.show(activity.context, resultMsg, false);
		AppUtils.dismissProgress(SelectStarActivity.getLoadingDialog(activity));
	}

	@Override
	public void onFinish() {
		AppUtils.dismissProgress(SelectStarActivity.getLoadingDialog(activity));
	}
}
