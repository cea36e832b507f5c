/*
 * On finish, sets LoginActivity's result to RESULT_OK and closes it, so the starting activity
 * receives RESULT_OK.
 */
package unnamed;

import android.app.Activity;

import com.telnonor.activity.LoginActivity;

/**
 * LoginActivity的回调，设置结果为RESULT_OK并关闭页面
 * 
 */
public final class LoginResultCallback2 implements FinishCallback {
	private LoginActivity activity;

	public LoginResultCallback2(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
