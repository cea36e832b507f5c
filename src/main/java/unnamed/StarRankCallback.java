/*
 * Fills the fragment's star header views (photo, title, count and ranking) from a star ranking
 * result.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetStarRankingInfoResult;

import com.telnonor.application.WoFansApplication;

/**
 * Fills the star header. Only when not refreshing and on the first page is a cached result shown
 * straight from onStart(); otherwise the cache is skipped.
 */
final class StarRankCallback implements RequestCallback2 {

	private FansRankFragment owner;
	private BaseResult lastResult;
	
	StarRankCallback(FansRankFragment fragment) {
		owner = fragment;
		lastResult = null;
	}
	
	@Override
	public void onStart() {
		if (owner.refreshing || owner.starRankRequest.getPage() > 1) {
			lastResult = null;
			return ;
		}
		lastResult = ResultCache.getInstance().loadResult(owner.starRankRequest, owner.starRankRequest.buildParams());
		if(lastResult != null) {
			onSuccess(lastResult);
		}
	}

	@Override
	public void onSuccess(BaseResult result) {
		GetStarRankingInfoResult starRankResult = (GetStarRankingInfoResult)result;
		// The title resource is formatted with an empty string argument; only the count and the
		// ranking come from the result, shown as text.
		ImageLoaderHelper.getInstance().displayPhoto(owner.headerAvatar,starRankResult.getStarHeadPic());

		owner.headerTitle.setText(WoFansApplication.getInstance().getResources().
				getString(R.string.prompt_followed_fans,""));
		owner.headerCount.setText(starRankResult.getCurrentcount()+"");
		owner.headerRank.setText(starRankResult.getRanking()+"");
	}

	/**
	 * Failure and cancel leave the header as it was.
	 */
	@Override
	public void onFailure(String errorCode, String errorMessage) {}

	@Override
	public void onCancel() {}
}
