/*
 * Handles the reply to the alternative registration request from RegisterElseWayActivity. A
 * successful reply logs the user in from the returned fans info and closes the screen, and any
 * failure is shown as a toast.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.LoginResult;

import com.telnonor.activity.RegisterElseWayActivity;

public final class ElseWayRegisterCallback implements RequestCallback2 {
	private RegisterElseWayActivity activity;
	
	public ElseWayRegisterCallback(RegisterElseWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onSuccess(BaseResult result) {
		// The cast to LoginResult happens only on this branch, so the result must be a LoginResult
		// whenever requestSuccess is true.
		if (result.requestSuccess()) {
			UserSession.updateFromFansInfo(((LoginResult)result).getFansinfo(), activity.mContext, true);
			activity.finish();
		} else {
			ToastUtils.show(activity.mContext, result.getResultmsg(), true);
		}
	}

	@Override
	public void onFailure(String resultCode, String resultMsg) {
		ToastUtils.show(activity.mContext, resultMsg, true);
	}

	@Override
	public void onFinish() {
		
	}
}
