/*
 * HTTP callback that puts the returned star list into the activity's adapter. It calls
 * AppUtils.dismiss on the activity's user data on success, on failure and again on finish. Nothing
 * happens when the request starts.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetStarListResult.StarInfo;
import cn.com.wo.http.result.GetStarsResult;

import com.telnonor.activity.MyFavStarActivity;

import java.util.List;

public final class MyFavStarCallback implements HttpCallback {
	private MyFavStarActivity activity;

	public MyFavStarCallback(MyFavStarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	/**
	 * Assumes the result is a GetStarsResult. Any other type throws ClassCastException before
	 * AppUtils.dismiss runs.
	 */
	@Override
	public void onSuccess(BaseResult result) {
		List<StarInfo> f = ((GetStarsResult) result).getStars();
		// The list from the result goes to the adapter unchanged, including when it is null.
		MyFavStarActivity.getAdapter(activity).setItems(f);
		AppUtils.dismiss(MyFavStarActivity.getUserData(activity));

	}

	@Override
	public void onFailure(String errorCode, String errorMessage) {
		AppUtils.dismiss(MyFavStarActivity.getUserData(activity));

	}

	@Override
	public void onFinish() {
		AppUtils.dismiss(MyFavStarActivity.getUserData(activity));

	}

}
