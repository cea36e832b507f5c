/*
 * Click handler that hands sharing to the loaded page: each click evaluates the page's global
 * share() script in the activity's web view instead of navigating away.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.ActivitiesDetailWebViewActivity;

/**
 * 活动页右上角：分享，交给页面脚本的share()
 */
public final class RightClickListener implements View.OnClickListener {
	private ActivitiesDetailWebViewActivity activity;

	public RightClickListener(ActivitiesDetailWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.webView.loadUrl("javascript:share()");
	}
}
