/*
 * Handler for the star fragment. A message whose what is 1000 makes it build its tabs, and every
 * message is then passed to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.telnonor.fragment.StarFragment;

public final class StarHandler extends Handler
{
  private StarFragment fragment;

  public StarHandler(StarFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
      default:
        break;
      case 1000:
        fragment.buildTabs();
    }
    super.handleMessage(msg);
  }
}
