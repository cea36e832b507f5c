/*
 * Closes the owning activity on any click, with no confirmation and no result set.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.WoBaseActivity;

public final class BackClickListener
  implements View.OnClickListener
{
  private WoBaseActivity activity;

  public BackClickListener(WoBaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
