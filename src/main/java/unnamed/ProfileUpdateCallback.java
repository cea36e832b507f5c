/*
 * Applies a single profile field change on the settings screen. onStart sets the activity's
 * updating flag, and success, failure and finish each clear it and dismiss the loading dialog. On
 * success, the activity's update key picks which current-user field receives the update value.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;

import com.telnonor.activity.SettingMyProfileActivity;

public final class ProfileUpdateCallback
  implements RequestCallback2
{
  private SettingMyProfileActivity activity;

  public ProfileUpdateCallback(SettingMyProfileActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onStart()
  {
    SettingMyProfileActivity.setUpdating(this.activity, true);
  }

  @Override
  public final void onSuccess(BaseResult result)
  {
    // The key must be non-null, because equals is called on it. For example, with key "sex" and
    // value "1", only setSex("1") runs. A key outside the four listed changes nothing, but the
    // view is still refreshed.
    if (SettingMyProfileActivity.getUpdateKey(this.activity).equals("nickname"))
      UserSession.getCurrentUser().setNickname(SettingMyProfileActivity.getUpdateValue(this.activity));
    else if (SettingMyProfileActivity.getUpdateKey(this.activity).equals("sex"))
      UserSession.getCurrentUser().setSex(SettingMyProfileActivity.getUpdateValue(this.activity));
    else if (SettingMyProfileActivity.getUpdateKey(this.activity).equals("birthday"))
      UserSession.getCurrentUser().setBirthday(SettingMyProfileActivity.getUpdateValue(this.activity));
    else if (SettingMyProfileActivity.getUpdateKey(this.activity).equals("area"))
      UserSession.getCurrentUser().setArea(SettingMyProfileActivity.getUpdateValue(this.activity));
    this.activity.refreshView();
    SettingMyProfileActivity.setUpdating(this.activity, false);
    AppUtils.dismissDialog(SettingMyProfileActivity.getLoadingDialog(this.activity));
  }

  @Override
  public final void onFailure(String code, String message)
  {
    // The toast shows the server message, and the current user is left unchanged.
    ToastUtils.show(this.activity, message, false);
    SettingMyProfileActivity.setUpdating(this.activity, false);
    AppUtils.dismissDialog(SettingMyProfileActivity.getLoadingDialog(this.activity));
  }

  @Override
  public final void onFinish()
  {
    // Clears the flag again after success or failure, so it ends false whichever path ran.
    SettingMyProfileActivity.setUpdating(this.activity, false);
    AppUtils.dismissDialog(SettingMyProfileActivity.getLoadingDialog(this.activity));
  }
}
