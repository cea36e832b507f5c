package unnamed;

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
  public final void beginRequest()
  {
  }

  @Override
  public final void handleSuccess(BaseResult result)
  {
    // The stored user copy is updated only after the server accepts the address.
    UpdateaddrinfoActivity.saveAddressToUser(this.activity);
    AppUtils.dismissDialog(this.activity.progressDialog);
    // -1 is Activity.RESULT_OK, which tells the caller the address was saved.
    this.activity.setResult(-1);
    this.activity.finish();
  }

  @Override
  public final void handleFailure(String code, String message)
  {
    // On failure the screen stays open with the entered values.
    AppUtils.dismissDialog(this.activity.progressDialog);
    ToastUtil.show(this.activity, message, false);
  }

  @Override
  public final void finishRequest()
  {
    AppUtils.dismissDialog(this.activity.progressDialog);
  }
}
