package unnamed;

import android.content.Intent;

import com.telnonor.activity.DetailWebViewActivity;
import com.telnonor.activity.WoOtherWebViewActivity;

/**
 * DetailWebViewActivity的回调，根据类型打开网页或福利页
 */
public final class WebViewActionListener implements ActionCallback2 {

	private DetailWebViewActivity activity;
	private int actionType;

	public WebViewActionListener(DetailWebViewActivity activity, int type) {
		this.activity = activity;
		this.actionType = type;
	}

	/**
	 * Acts only on PendingAction.WebView. Type 0 opens WoOtherWebViewActivity with no extras. Type 1
	 * sets the fuli flag, opens that page and finishes. Other types do nothing.
	 */
	@Override
	public final void onAction(PendingAction action) {
		if (action == PendingAction.WebView) {
			if (actionType == 0) {
				Intent i = new Intent(activity.mContext,
						WoOtherWebViewActivity.class);
				activity.startActivity(i);
			} else if (actionType == 1) {
				UserSession.getCurrentUser().setNeedToFuLi(true);
				UserSession.openFuliPage(activity.mContext);
				activity.finish();
			}
		}
	}
}
