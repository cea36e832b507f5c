/*
 * Passes the share button click to the activity's webView2, which carries out the share; the
 * listener holds no state besides the activity.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.ActivitiesDetailWebViewActivity;

/**
 * 抽奖页右上角：分享本活动。分享成功后的上报由ShareHelper完成，分享次数再广播回本页
 */
public final class LotteryRightClickListener implements View.OnClickListener {
	private ActivitiesDetailWebViewActivity activity;

	public LotteryRightClickListener(ActivitiesDetailWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.webView2.onShareClick();
	}
}
