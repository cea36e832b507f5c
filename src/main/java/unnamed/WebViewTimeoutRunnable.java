/*
 * Handles the web view's timeout. It rebuilds the views, stops the current load and loads the page
 * again, then schedules the timeout task 5000 ms later.
 */
package unnamed;

import com.telnonor.activity.WoBaseWebViewActivity;

public final class WebViewTimeoutRunnable
  implements Runnable
{
  private WoBaseWebViewActivity activity;

  public WebViewTimeoutRunnable(WoBaseWebViewActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.initViews();
    this.activity.webView.stopLoading();
    WoBaseWebViewActivity.loadPageFor(this.activity, WoBaseWebViewActivity.getUrl(this.activity));
    // Reposting makes the task run every 5 seconds until it is removed from the handler.
    WoBaseWebViewActivity.getHandler(this.activity).postDelayed(WoBaseWebViewActivity.getTimeoutTask(this.activity), 5000L);
  }
}
