/*
 * Writes the current user's rank and points into the fragment's two week switches: this week's
 * values into currWeekSwitch and last week's values into lastWeekSwitch.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetFsStarFansMyRankingInfoResult;

import com.telnonor.application.WoFansApplication;

final class MyRankCallback implements RequestCallback2 {
	private FansRankFragment owner;
	private BaseResult lastResult;
	
	MyRankCallback(FansRankFragment fragment) {
		owner = fragment;
		lastResult = null;
	}
	
	@Override
	public void onStart() {
		// Same cache rule as the other callbacks: a cached result is shown at once only for a
		// first page loaded without a refresh.
		if (owner.refreshing || owner.myRankRequest.getPage() > 1) {
			lastResult = null;
			return ;
		}
		lastResult = ResultCache.getInstance().loadResult(owner.myRankRequest, owner.myRankRequest.buildParams());
		if(lastResult != null) {
			onSuccess(lastResult);
		}
	}

	@Override
	public void onSuccess(BaseResult result) {
		GetFsStarFansMyRankingInfoResult myRankResult = (GetFsStarFansMyRankingInfoResult)result;
		// Each switch takes four strings: rank, count, then two fixed texts, in the same layout
		// createViews used with zeros.
		String[] strings = { WoFansApplication.getInstance().getResources().
				getString(R.string.prompt_rank_current_rank ,myRankResult.getBranking()),
				WoFansApplication.getInstance().getResources().
				getString(R.string.prompt_rank_current_count ,myRankResult.getBpoints()),
				"右滑看贡献", "左滑看看" };
		owner.currWeekSwitch.setTextStrings(strings);
		strings = new String[] {WoFansApplication.getInstance().getResources().
					getString(R.string.prompt_rank_last_rank ,myRankResult.getLranking()),
					WoFansApplication.getInstance().getResources().
					getString(R.string.prompt_rank_last_count ,myRankResult.getLpoints()),
					"右滑看贡献", "有什么鬼" };
		owner.lastWeekSwitch.setTextStrings(strings);
	}

	/**
	 * On failure or cancel the switches keep the zeros from createViews or the last values shown.
	 */
	@Override
	public void onFailure(String errorCode, String errorMessage) {}

	@Override
	public void onCancel() {}
}
