/*
 * Click listener that closes the MyBaseActivity it was built with by calling finish, whatever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.MyBaseActivity;

/**
 * MyBaseActivity的点击监听，直接关闭当前页面
 * 
 */
public final class CloseClickListener implements View.OnClickListener {
	private MyBaseActivity activity;

	public CloseClickListener(MyBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
