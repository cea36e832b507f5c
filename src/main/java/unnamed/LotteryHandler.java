/*
 * Handler bound to the activity's main looper, so its messages are handled on the main thread
 * whichever thread posts them.
 */
package unnamed;

import android.os.Handler;

import com.telnonor.activity.ActivitiesDetailWebViewActivity;

/**
 * 抽奖页的Handler：把页面脚本线程上收到的分享次数转到主线程显示
 */
public final class LotteryHandler extends Handler {

	public LotteryHandler(ActivitiesDetailWebViewActivity activity) {
		super(activity.getMainLooper());
	}
}
