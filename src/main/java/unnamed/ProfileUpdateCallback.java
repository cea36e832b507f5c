package unnamed;

import cn.com.wo.http.result.BaseResult;

import com.telnonor.activity.SettingMyProfileActivity;

/**
 * Applies the outcome of a single-field profile update to the cached current user, then clears the
 * activity's updating state.
 */
public final class ProfileUpdateCallback
  implements RequestCallback2
{
  private SettingMyProfileActivity activity;

  public ProfileUpdateCallback(SettingMyProfileActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void beginRequest()
  {
    SettingMyProfileActivity.setUpdating(this.activity, true);
  }

  @Override
  public final void handleSuccess(BaseResult result)
  {
    // The update key picks which user field gets the new value. A key outside these four leaves
    // the user unchanged, but the view still refreshes.
    if (SettingMyProfileActivity.getUpdateKey(this.activity).equals("nickname"))
      UserManager.getCurrentUser().setNickname(SettingMyProfileActivity.getUpdateValue(this.activity));
    else if (SettingMyProfileActivity.getUpdateKey(this.activity).equals("sex"))
      UserManager.getCurrentUser().setSex(SettingMyProfileActivity.getUpdateValue(this.activity));
    else if (SettingMyProfileActivity.getUpdateKey(this.activity).equals("birthday"))
      UserManager.getCurrentUser().setBirthday(SettingMyProfileActivity.getUpdateValue(this.activity));
    else if (SettingMyProfileActivity.getUpdateKey(this.activity).equals("area"))
      UserManager.getCurrentUser().setArea(SettingMyProfileActivity.getUpdateValue(this.activity));
    this.activity.refreshView();
    // The updating flag and the dialog are cleared on success, on failure and on finish alike.
    SettingMyProfileActivity.setUpdating(this.activity, false);
    AppUtils.dismissDialog(SettingMyProfileActivity.getUserInfo(this.activity));
  }

  @Override
  public final void handleFailure(String code, String message)
  {
    ToastUtil.show(this.activity, message, false);
    SettingMyProfileActivity.setUpdating(this.activity, false);
    AppUtils.dismissDialog(SettingMyProfileActivity.getUserInfo(this.activity));
  }

  @Override
  public final void finishRequest()
  {
    SettingMyProfileActivity.setUpdating(this.activity, false);
    AppUtils.dismissDialog(SettingMyProfileActivity.getUserInfo(this.activity));
  }
}
