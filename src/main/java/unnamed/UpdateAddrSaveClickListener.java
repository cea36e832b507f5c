/*
 * Saves the address form when the save button is clicked.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.UpdateaddrinfoActivity;

public final class UpdateAddrSaveClickListener
  implements View.OnClickListener
{
  private UpdateaddrinfoActivity activity;

  public UpdateAddrSaveClickListener(UpdateaddrinfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // Reads the inputs before submitAddress runs, the same order the exit dialog's confirm uses.
    UpdateaddrinfoActivity.readInputs(this.activity);
    this.activity.submitAddress();
  }
}
