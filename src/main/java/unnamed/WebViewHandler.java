/*
 * A Handler that ignores its activity argument and passes every message to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.telnonor.activity.WoBaseWebViewActivity;

public final class WebViewHandler extends Handler
{
  public WebViewHandler(WoBaseWebViewActivity activity)
  {
  }

  @Override
  public final void handleMessage(Message message)
  {
    super.handleMessage(message);
  }
}
