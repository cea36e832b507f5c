/*
 * Runs a QQ login through the Tencent SDK. onCreate builds a client into the static tencent field
 * and starts login with loginCallback. onActivityResult then hands the SDK's result back to that
 * callback. The static helpers let other code read the shared client, copy a token JSON into it,
 * and check for a valid session with an open ID. Until onCreate runs, tencent is null.
 */
package com.mivarix.wofansclient.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

import unnamed.LoginUiListener;
import unnamed.UserInfoUiListener;

public class QQEntryActivity extends Activity
{
  private static Tencent tencent;
  private UserInfo userInfo = null;
  public Context context;
  public String openId = null;
  public IUiListener loginListener = new UserInfoUiListener(this, this.context, "get_simple_userinfo");

  private IUiListener loginCallback = new LoginUiListener(this);

  public static UserInfo getUserInfo(QQEntryActivity qqEntryActivity)
  {
    return qqEntryActivity.userInfo;
  }

  /**
   * Stores user and returns the same value, so a caller can assign and use it in one expression.
   */
  public static UserInfo setUserInfo(QQEntryActivity qqEntryActivity, UserInfo user)
  {
    qqEntryActivity.userInfo = user;
    return qqEntryActivity.userInfo;
  }

  public static Tencent getTencent()
  {
    return tencent;
  }

  /**
   * access_token, expires_in and openid must all be present and non-empty before the client is
   * changed. A missing key throws JSONException, which the empty catch swallows, so the client
   * keeps its previous token and open ID.
   */
  public static void applyAuthJson(JSONObject authJson)
  {
    try
    {
      String token = authJson.getString("access_token");
      String expires = authJson.getString("expires_in");
      String openId = authJson.getString("openid");
      if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId))
      {
        tencent.setAccessToken(token, expires);
        tencent.setOpenId(openId);
      }
    }
    catch (Exception e)
    {
    }
  }

  /**
   * While tencent is null this returns false and shows no toast. Once the client exists, an
   * invalid session or a null open ID gives false and shows the toast.
   */
  public static boolean checkLogin(Context context)
  {
    boolean hasLogin = false;
    if (tencent != null)
    {
      hasLogin = true;
      if ((!tencent.isSessionValid()) || (tencent.getQQToken().getOpenId() == null))
        hasLogin = false;
      if (!hasLogin)
        Toast.makeText(context, "login and get openId first, please!", Toast.LENGTH_SHORT).show();
    }
    return hasLogin;
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // A canceled result finishes the activity but does not return, so the two request codes below
    // are still forwarded to the SDK.
    if (resultCode == RESULT_CANCELED)
      finish();
    if ((requestCode == 11101) || (requestCode == 10102))
      Tencent.onActivityResultData(requestCode, resultCode, data, this.loginCallback);
    super.onActivityResult(requestCode, resultCode, data);
  }

  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    this.context = this;
    // Each onCreate replaces the shared static client, so getTencent and checkLogin see the one
    // created most recently.
    tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.context);
    Log.d("SDKQQAgentPref", "Tencent——createInstance");
    tencent.login(this, "all", this.loginCallback);
  }

  protected void onDestroy()
  {
    super.onDestroy();
  }

  protected void onPause()
  {
    super.onPause();
  }

  protected void onRestart()
  {
    super.onRestart();
  }

  protected void onResume()
  {
    super.onResume();
  }

  protected void onStart()
  {
    super.onStart();
  }

  protected void onStop()
  {
    super.onStop();
  }
}
