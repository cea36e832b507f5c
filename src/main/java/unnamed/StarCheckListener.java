/*
 * Refreshes the star fragment's follow status only when the changed pending action is Check. All
 * other actions are ignored.
 */
package unnamed;

import com.telnonor.fragment.StarFragment;

public final class StarCheckListener
  implements ActionCallback2
{
  private StarFragment fragment;

  public StarCheckListener(StarFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onStateChanged(PendingAction action)
  {
    if (action == PendingAction.Check)
      fragment.refreshFollowStatus();
  }
}
