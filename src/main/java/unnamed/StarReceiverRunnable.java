/*
 * Runnable holding the picture helper's broadcast receiver. Running it reloads the helper's
 * pictures, and StarReceiverRefreshListener updates the header when they are done.
 */
package unnamed;

import com.telnonor.fragment.StarFragment;

public final class StarReceiverRunnable
  implements Runnable
{
  final StarFragment.VPStarPicHelper.MyBroadcastReceiver receiver;

  public StarReceiverRunnable(StarFragment.VPStarPicHelper.MyBroadcastReceiver  myBroadcastReceiver)
  {
    this.receiver = myBroadcastReceiver;
  }

  @Override
  public final void run()
  {
    receiver.helper.loadPics(new StarReceiverRefreshListener(this));
  }
}
