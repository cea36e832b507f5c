/*
 * Turns the Weibo user-info JSON response into a login broadcast. It reads the id, screen name,
 * gender and avatar URL, puts them on an AUTH_LOGIN intent limited to this package, sends it and
 * finishes WBAuthActivity. A parse failure shows a toast and leaves the activity open. SDK
 * exceptions are logged and shown as a toast of the parsed error.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.utils.LogUtil;
import com.mivarix.wofansclient.wxapi.WBAuthActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class WeiboUserInfoListener implements RequestListener {
    private WBAuthActivity activity;

    public WeiboUserInfoListener(WBAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String response) {
        // An empty response is dropped silently: no toast, no broadcast, and the activity stays
        // open.
        if (!TextUtils.isEmpty(response)) {
            LogUtil.i("WBAuthActivity", response);
            // json stays null when parsing throws, which leads to the failure toast below.
            JSONObject json = null;
            try {
                json = new JSONObject(response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (json != null) {
                String openId = json.optString("idstr");
                String nickname = json.optString("screen_name");
                // Only "m" maps to "M"; any other value, including a missing field (optString
                // returns ""), becomes "F".
                String gender = json.optString("gender").equals("m") ? "M" : "F";
                String imageUrl = json.optString("profile_image_url");
                Intent intent = new Intent("com.mivarix.wofansclient.AUTH_LOGIN");
                // setPackage restricts delivery to receivers in this app's own package.
                intent.setPackage(this.activity.getPackageName());
                intent.putExtra("authlogin", "weibo");
                intent.putExtra("wb_openid", openId);
                intent.putExtra("wb_nickname", nickname);
                intent.putExtra("wb_gender", gender);
                intent.putExtra("wb_imgurl", imageUrl);
                this.activity.sendBroadcast(intent);
                this.activity.finish();
            } else {
                Toast.makeText(this.activity, "获取用户信息失败！", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onWeiboException(WeiboException weiboException) {
        LogUtil.e("WBAuthActivity", weiboException.getMessage());
        Toast.makeText(this.activity, ErrorInfo.parse(weiboException.getMessage()).toString(), Toast.LENGTH_LONG).show();
    }
}
