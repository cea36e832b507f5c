/*
 * Implements the IUiListener callbacks through QQEntryActivity's static helpers and fields: the
 * shared Tencent instance, the checkLogin test and the stored UserInfo.
 */
package unnamed;

import android.widget.Toast;

import com.mivarix.wofansclient.wxapi.QQEntryActivity;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ login result for QQEntryActivity. A completed login stores the auth info, then asks for the
 * user info, which the activity's loginListener turns into the login broadcast. Cancel, error and
 * a session without openid close the activity.
 */
public final class LoginUiListener implements IUiListener
{
  private QQEntryActivity activity;

  public LoginUiListener(QQEntryActivity activity)
  {
    this.activity = activity;
  }

  public void onComplete(Object response)
  {
    // Only a non-empty JSON object carries auth info; anything else leaves the session as it was.
    if ((response instanceof JSONObject) && (((JSONObject) response).length() != 0))
      QQEntryActivity.applyAuthJson((JSONObject) response);
    // checkLogin runs after the response is applied, so an earlier valid session can still go on
    // when the response carried nothing.
    if (!QQEntryActivity.checkLogin(this.activity))
    {
      this.activity.finish();
      return;
    }
    // openId is read from the shared token, which applyAuthJson may have just updated.
    this.activity.openId = QQEntryActivity.getTencent().getQQToken().getOpenId();
    // The UserInfo is stored on the activity before the request, so it stays referenced while the
    // reply is pending.
    QQEntryActivity.setUserInfo(this.activity, new UserInfo(this.activity, QQEntryActivity.getTencent().getQQToken()));
    QQEntryActivity.getUserInfo(this.activity).getUserInfo(this.activity.loginListener);
  }

  public void onError(UiError error)
  {
    Toast.makeText(this.activity, "QQ登录失败：" + error.errorMessage, Toast.LENGTH_LONG).show();
    this.activity.finish();
  }

  public void onCancel()
  {
    // Cancel closes the activity with no toast.
    this.activity.finish();
  }
}
