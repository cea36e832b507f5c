/*
 * Runs when the picture load started by StarReceiverRunnable completes. Through the runnable's
 * receiver and helper, it refreshes the fragment's head image or pager.
 */
package unnamed;

import com.telnonor.fragment.StarFragment;

final class StarReceiverRefreshListener
  implements PicsLoadedListener
{
  private StarReceiverRunnable owner;

  StarReceiverRefreshListener(StarReceiverRunnable runnable)
  {
    this.owner = runnable;
  }

  @Override
  public final void onDone()
  {
    this.owner.receiver.helper.fragment.picHelper.updateHeadOrPager();
  }
}
