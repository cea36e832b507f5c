/*
 * Click listener for FirstStartActivity that calls enterApp on every click, regardless of which
 * view was clicked.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.FirstStartActivity;

/**
 * FirstStartActivity的点击监听，click后进入主界面
 */
public final class FirstStartClickListener implements View.OnClickListener {

	private FirstStartActivity activity;

	public FirstStartClickListener(FirstStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.enterApp();
	}
}
