package unnamed;

import com.telnonor.fragment.StarFragment;

final class StarReceiverRefreshListener
  implements LoadDoneListener
{
  private StarReceiverRunnable owner;

  StarReceiverRefreshListener(StarReceiverRunnable runnable)
  {
    this.owner = runnable;
  }

  @Override
  public final void onDone()
  {
    // Reaches the fragment through the receiver's helper.
    StarFragment.getPicHelper(this.owner.receiver.helper.fragment).updateHeadOrPager();
  }
}
