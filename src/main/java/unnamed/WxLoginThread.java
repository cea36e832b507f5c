/*
 * Background thread that completes a wx login from an authorization code. It gets a token response
 * for the code, reads access_token and openid, fetches the user profile with them, and broadcasts
 * nickname, sex, avatar URL and unionid on an AUTH_LOGIN intent limited to this package. Any
 * failure along the way is only printed, so no broadcast is sent.
 */
package unnamed;

import android.content.Intent;

import com.mivarix.wofansclient.wxapi.WXEntryActivity;

import org.json.JSONObject;

public final class WxLoginThread extends Thread {
    private WXEntryActivity activity;
    private String code;

    public WxLoginThread(WXEntryActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        try {
            String tokenResponse = WXEntryActivity.buildAccessTokenUrl(this.code);
            AppUtils.log(this.activity.context, tokenResponse);
            JSONObject tokenJson = new JSONObject(tokenResponse);
            // getString throws when a key is missing, ending the run before the profile request.
            String accessToken = tokenJson.getString("access_token");
            String openId = tokenJson.getString("openid");
            String userInfoResponse = WXEntryActivity.buildUserInfoUrl(accessToken, openId);
            JSONObject userJson = new JSONObject(userInfoResponse);
            String nickname = userJson.getString("nickname");
            // sex must be a numeric string: 1 maps to "M", any other number to "F", and a
            // non-number throws, so nothing is sent.
            String sex = Integer.parseInt(userJson.getString("sex")) == 1 ? "M" : "F";
            String headImgUrl = userJson.getString("headimgurl");
            // unionid is optional; optString returns an empty string when it is absent instead of
            // aborting.
            String unionId = userJson.optString("unionid");
            Intent intent = new Intent("com.mivarix.wofansclient.AUTH_LOGIN");
            intent.setPackage(this.activity.getPackageName());
            intent.putExtra("authlogin", "wx");
            intent.putExtra("wx_openid", openId);
            intent.putExtra("wx_unionid", unionId);
            intent.putExtra("wx_nickname", nickname);
            intent.putExtra("wx_sex", sex);
            intent.putExtra("wx_headimgurl", headImgUrl);
            this.activity.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
