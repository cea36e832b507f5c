/*
 * Reloads the activity's URL: it reinitialises the views, stops any load, loads the page again and
 * schedules the timeout task to run after 5000 ms.
 */
package unnamed;

import com.telnonor.activity.WoOtherWebViewActivity;

/**
 * Runnable to reload page
 */
public final class ReloadRunnable2 implements Runnable {
    private WoOtherWebViewActivity activity;

    public ReloadRunnable2(WoOtherWebViewActivity activity) {
	this.activity = activity;
    }

    @Override
    public final void run() {
	activity.initViews();
	activity.webView.stopLoading();
	WoOtherWebViewActivity.loadPageFor(activity, WoOtherWebViewActivity.getUrl(activity));
	WoOtherWebViewActivity.getHandler(activity).postDelayed(WoOtherWebViewActivity.getTimeoutTask(activity), 5000);
    }
}
