/*
 * Receives the user's profile data for the profile settings screen. It copies the shipping fields
 * onto the current user and applies the fans info. The loading dialog is dismissed on each of
 * success, failure and finish.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.FansInfo;
import cn.com.wo.http.result.GetFansInfoResult;

import com.telnonor.activity.SettingMyProfileActivity;

public final class ProfileInfoCallback
  implements RequestCallback2
{
  private SettingMyProfileActivity activity;

  public ProfileInfoCallback(SettingMyProfileActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(BaseResult result)
  {
    // A null result skips every update below, but the loading dialog is still dismissed.
    if (result != null)
    {
      // Each getter is read through a fresh cast, so result must be a GetFansInfoResult whenever
      // it is non-null.
      UserSession.getCurrentUser().setShouhuoren(((GetFansInfoResult)result).getShouhuoren());
      UserSession.getCurrentUser().setPhone(((GetFansInfoResult)result).getPhone());
      UserSession.getCurrentUser().setDiqu(((GetFansInfoResult)result).getDiqu());
      UserSession.getCurrentUser().setShouhuodizhi(((GetFansInfoResult)result).getShouhuodizhi());
      UserSession.getCurrentUser().setYoubian(((GetFansInfoResult)result).getYoubian());
      FansInfo fansInfo = ((GetFansInfoResult)result).getFansinfo();
      // refreshView runs only when fans info is present. Shipping fields copied above without fans
      // info do not trigger a redraw here.
      if (fansInfo != null)
      {
        UserSession.updateFromFansInfo(fansInfo, this.activity, false);
        this.activity.refreshView();
      }
    }
    AppUtils.dismissDialog(SettingMyProfileActivity.getLoadingDialog(this.activity));
  }

  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onFailure(String code, String message)
  {
    // Here the dialog is dismissed before the toast. onFinish dismisses it again.
    AppUtils.dismissDialog(SettingMyProfileActivity.getLoadingDialog(this.activity));
    ToastUtils.show(this.activity, message, false);
  }

  @Override
  public final void onFinish()
  {
    // Runs after success or failure as well, so the dialog can be dismissed up to twice per
    // request.
    AppUtils.dismissDialog(SettingMyProfileActivity.getLoadingDialog(this.activity));
  }
}
