/*
 * Handles the address screen's exit dialog. Confirm reads the inputs and submits them, the same
 * steps as the save button. Cancel closes the screen without submitting.
 */
package unnamed;

import com.telnonor.activity.UpdateaddrinfoActivity;

public final class UpdateAddrDialogListener
  implements DialogButtonListener
{
  private UpdateaddrinfoActivity activity;

  public UpdateAddrDialogListener(UpdateaddrinfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onConfirm()
  {
    // readInputs runs before submitAddress, the same order UpdateAddrSaveClickListener uses.
    UpdateaddrinfoActivity.readInputs(this.activity);
    this.activity.submitAddress();
  }

  @Override
  public final void onCancel()
  {
    this.activity.finish();
  }
}
