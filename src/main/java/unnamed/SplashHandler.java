/*
 * Polls the splash activity's navigated flag. AppStartCallback sets that flag, and once it is set
 * the handler calls navigateNext.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.telnonor.activity.SplashActivity;

public final class SplashHandler extends Handler
{
  private SplashActivity activity;

  public SplashHandler(SplashActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    // What 10000 is the only message this handler acts on. Every other message goes straight to
    // the base Handler.
    case 10000:
      // Checks again every 500 ms until the activity may move on.
      if (SplashActivity.isNavigated(this.activity))
        this.activity.navigateNext();
      else
        SplashActivity.getHandler(this.activity).sendEmptyMessageDelayed(10000, 500L);
      break;
    default:
      break;
    }
    // Called for each message, after the case handling.
    super.handleMessage(message);
  }
}
