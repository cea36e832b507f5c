/*
 * Handles the draw button on the activity detail page. With no stored login it shows the login
 * prompt and stops; otherwise it sends the request with the stored config and the page's type and
 * id.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.ActivitiesDetailWebViewActivity;

/**
 * 抽奖按钮：以当前用户提交本活动的请求，未登录时先登录
 */
public final class BottomClickListener implements View.OnClickListener {
	private ActivitiesDetailWebViewActivity activity;

	public BottomClickListener(ActivitiesDetailWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The page runs in its own process, so the login comes from the config service.
		if (!activity.config.hasConfig()) {
			LoginPromptManager.getInstance().showLoginPrompt(activity);
			return;
		}
		ActivitiesDetailWebViewActivity.sendRequest(activity, activity.config.getConfig(),
				activity.pageType, activity.pageId);
	}
}
