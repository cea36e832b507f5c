/*
 * Handles the reply to an address update. On success it saves the address to the user and closes
 * the screen with RESULT_OK. On failure the screen stays open and a toast shows the message.
 */
package unnamed;

import android.app.Activity;

import cn.com.wo.http.result.BaseResult;

import com.telnonor.activity.UpdateaddrinfoActivity;

public final class UpdateAddrResultCallback
  implements RequestCallback2
{
  private UpdateaddrinfoActivity activity;

  public UpdateAddrResultCallback(UpdateaddrinfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onSuccess(BaseResult result)
  {
    UpdateaddrinfoActivity.saveAddressToUser(this.activity);
    AppUtils.dismissDialog(this.activity.progressDialog);
    // setResult must come before finish, or the calling activity would not receive RESULT_OK.
    this.activity.setResult(Activity.RESULT_OK);
    this.activity.finish();
  }

  @Override
  public final void onFailure(String code, String message)
  {
    AppUtils.dismissDialog(this.activity.progressDialog);
    // The screen stays open, so the user can edit the fields and submit again.
    ToastUtils.show(this.activity, message, false);
  }

  @Override
  public final void onFinish()
  {
    // Runs after either outcome, so the progress dialog can be dismissed more than once.
    AppUtils.dismissDialog(this.activity.progressDialog);
  }
}
