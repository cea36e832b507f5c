/*
 * Runnable that writes the lottery count onto the bottom button of the activity page; it changes a
 * view, so it has to run on the main thread.
 */
package unnamed;

import com.telnonor.activity.ActivitiesDetailWebViewActivity;

/**
 * 在抽奖按钮上显示分享次数
 */
public final class ShareCountRunnable implements Runnable {
	private ActivitiesDetailWebViewActivity activity;
	private int totalCount;
	private int validCount;

	public ShareCountRunnable(ActivitiesDetailWebViewActivity activity, int totalCount, int validCount) {
		this.activity = activity;
		this.totalCount = totalCount;
		this.validCount = validCount;
	}

	@Override
	public final void run() {
		// With validCount 2 and totalCount 5 the button reads 抽奖(2/5).
		ActivitiesDetailWebViewActivity.getBottomClickView(activity).textView
				.setText("抽奖(" + validCount + "/" + totalCount + ")");
	}
}
