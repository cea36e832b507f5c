/*
 * Shows last week's top three fans (avatar, nickname and points) in the fragment's top-three
 * views, taken from the fan list of a last-week ranking result.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetFsStarFansLastWeekRankInfoResult;
import cn.com.wo.http.result.GetFsStarFansLastWeekRankInfoResult.FansInfo;

import java.util.List;

/**
 * Fills the top three from last week's fan list; a cached result is shown from onStart() only when
 * not refreshing and on the first page.
 */
final class FansLastWeekCallback implements RequestCallback2 {
	private FansRankFragment owner;
	private BaseResult lastResult;
	
	FansLastWeekCallback(FansRankFragment fragment) {
		owner = fragment;
		lastResult = null;
	}
	
	@Override
	public void onStart() {
		if (owner.refreshing || owner.fansLastWeekRequest.getPage() > 1) {
			lastResult = null;
			return ;
		}
		lastResult = ResultCache.getInstance().loadResult(owner.fansLastWeekRequest, owner.fansLastWeekRequest.buildParams());
		if(lastResult != null) {
			onSuccess(lastResult);
		}
	}

	@Override
	public void onSuccess(BaseResult result) {
		GetFsStarFansLastWeekRankInfoResult myRankResult = (GetFsStarFansLastWeekRankInfoResult)result;
		List<FansInfo> contents = myRankResult.getFanslist(); 
		// A slot with no entry gets the same fixed name text; its avatar and points are not
		// touched.
		if(contents != null && contents.size() > 0) {
			// Passes the view's current width and height as the target size for the avatar image.
			ImageLoaderHelper.getInstance().displayAvatar(owner.firstAvatar,contents.get(0).getHeadpic(),
					owner.firstAvatar.getWidth(),owner.firstAvatar.getHeight());
			owner.firstName.setText(contents.get(0).getNickname());
			owner.firstPoints.setText(contents.get(0).getPoints()+"");
			
			if(contents.size() > 1) {
				ImageLoaderHelper.getInstance().displayAvatar(owner.secondAvatar,contents.get(1).getHeadpic(),
						owner.secondAvatar.getWidth(),owner.secondAvatar.getHeight());
				owner.secondName.setText(contents.get(1).getNickname());
				owner.secondPoints.setText(contents.get(1).getPoints()+"");
			} else {
				owner.secondName.setText("虚位以待");
				owner.thirdName.setText("虚位以待");
			}
			
			if(contents.size() > 2) {
				ImageLoaderHelper.getInstance().displayAvatar(owner.thirdAvatar,contents.get(2).getHeadpic(),
						owner.thirdAvatar.getWidth(),owner.thirdAvatar.getHeight());
				owner.thirdName.setText(contents.get(2).getNickname());
				owner.thirdPoints.setText(contents.get(2).getPoints()+"");
			} else {
				owner.thirdName.setText("虚位以待");
			}
		} else {
			// A null or empty list puts the fixed text in all three names.
			owner.firstName.setText("虚位以待");
			owner.secondName.setText("虚位以待");
			owner.thirdName.setText("虚位以待");
		}
	}

	/**
	 * Failure and cancel change nothing, so the views keep their previous content.
	 */
	@Override
	public void onFailure(String errorCode, String errorMessage) {}

	@Override
	public void onCancel() {}
}
