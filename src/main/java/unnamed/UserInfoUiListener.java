/*
 * QQ listener for the user-info call made after login: success builds the login broadcast, failure
 * toasts and closes, and cancel just closes. Every path ends with finish on QQEntryActivity, so
 * the activity never stays open after this listener answers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.mivarix.wofansclient.wxapi.QQEntryActivity;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Turns the QQ user info into an AUTH_LOGIN broadcast whose extras carry a qq_ prefix, then closes
 * QQEntryActivity. The openid is the one the login stored on the activity.
 */
public final class UserInfoUiListener extends QqAuthListener
{
  private QQEntryActivity activity;

  public UserInfoUiListener(QQEntryActivity activity, Context context, String scope)
  {
    super(context, scope);
    this.activity = activity;
  }

  public void onComplete(Object response)
  {
    // The response is cast to JSONObject without a check, so the caller must pass the info call's
    // JSON object.
    JSONObject user = (JSONObject) response;
    // optString gives "" for a missing field, so the login goes on with that field empty.
    String nickname = user.optString("nickname");
    // Any gender other than the exact male value, an empty one included, becomes F.
    String gender = user.optString("gender").equals("男") ? "M" : "F";
    String figureurl = user.optString("figureurl_qq_1");
    Intent intent = new Intent("com.mivarix.wofansclient.AUTH_LOGIN");
    // setPackage limits delivery to receivers inside this app's own package.
    intent.setPackage(this.activity.getPackageName());
    intent.putExtra("authlogin", "qq");
    intent.putExtra("qq_openid", this.activity.openId);
    intent.putExtra("qq_nickname", nickname);
    intent.putExtra("qq_gender", gender);
    intent.putExtra("qq_figureurl_qq_1", figureurl);
    // The broadcast is sent before finish, and nothing here waits for a receiver to handle it.
    this.activity.sendBroadcast(intent);
    this.activity.finish();
  }

  public void onError(UiError error)
  {
    Toast.makeText(this.activity, "获取用户信息失败！", Toast.LENGTH_LONG).show();
    this.activity.finish();
  }

  public void onCancel()
  {
    this.activity.finish();
  }
}
