/*
 * Routes the back button on the address screen through confirmExit instead of closing the screen
 * directly.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.UpdateaddrinfoActivity;

public final class UpdateAddrBackClickListener
  implements View.OnClickListener
{
  private UpdateaddrinfoActivity activity;

  public UpdateAddrBackClickListener(UpdateaddrinfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.confirmExit();
  }
}
