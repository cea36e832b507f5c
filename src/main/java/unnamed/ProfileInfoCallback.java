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
  public final void handleSuccess(BaseResult result)
  {
    // A null result skips the copy, but the dialog is still dismissed below.
    if (result != null)
    {
      UserManager.getCurrentUser().setShouhuoren(((GetFansInfoResult)result).getShouhuoren());
      UserManager.getCurrentUser().setPhone(((GetFansInfoResult)result).getPhone());
      UserManager.getCurrentUser().setDiqu(((GetFansInfoResult)result).getDiqu());
      UserManager.getCurrentUser().setShouhuodizhi(((GetFansInfoResult)result).getShouhuodizhi());
      UserManager.getCurrentUser().setYoubian(((GetFansInfoResult)result).getYoubian());
      FansInfo fansInfo = ((GetFansInfoResult)result).getFansinfo();
      // The view is refreshed only when fans info is present. Without it, the address fields
      // copied above are stored with no redraw.
      if (fansInfo != null)
      {
        UserManager.updateFromFansInfo(fansInfo, this.activity, false);
        this.activity.refreshView();
      }
    }
    AppUtils.dismissDialog(SettingMyProfileActivity.getUserInfo(this.activity));
  }

  @Override
  public final void beginRequest()
  {
  }

  @Override
  public final void handleFailure(String code, String message)
  {
    // Here the dialog is dismissed before the toast. finishRequest dismisses it again.
    AppUtils.dismissDialog(SettingMyProfileActivity.getUserInfo(this.activity));
    ToastUtil.show(this.activity, message, false);
  }

  @Override
  public final void finishRequest()
  {
    AppUtils.dismissDialog(SettingMyProfileActivity.getUserInfo(this.activity));
  }
}
