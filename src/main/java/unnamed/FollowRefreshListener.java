/*
 * After the follow-triggered picture load, reaches the fragment through the owning FollowCallback
 * and refreshes its head image or pager.
 */
package unnamed;

import com.telnonor.fragment.StarFragment;

final class FollowRefreshListener
  implements PicsLoadedListener
{
  private FollowCallback owner;

  FollowRefreshListener(FollowCallback callback)
  {
    this.owner = callback;
  }

  @Override
  public final void onDone()
  {
    this.owner.fragment.picHelper.updateHeadOrPager();
  }
}
