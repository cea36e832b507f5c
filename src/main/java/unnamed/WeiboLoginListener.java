/*
 * Handles the Weibo SDK's authorization result for WBAuthActivity. On completion it parses the
 * bundle into an access token stored on the activity; if the session is valid it saves the token
 * through RecycleBin and passes it to handleAccessToken, otherwise it shows a failure toast. An
 * exception or a cancel finishes the activity.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.mivarix.wofansclient.wxapi.WBAuthActivity;

public final class WeiboLoginListener implements WeiboAuthListener {
    private WBAuthActivity activity;

    public WeiboLoginListener(WBAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle bundle) {
        // Every later step reads the token back through getAccessToken, so it must be stored on
        // the activity first.
        WBAuthActivity.setAccessToken(this.activity, Oauth2AccessToken.parseAccessToken(bundle));
        WBAuthActivity.getAccessToken(this.activity).getPhoneNum();
        if (WBAuthActivity.getAccessToken(this.activity).isSessionValid()) {
            RecycleBin.writeAccessToken(this.activity, WBAuthActivity.getAccessToken(this.activity));
            this.activity.handleAccessToken(WBAuthActivity.getAccessToken(this.activity));
        } else {
            String code = bundle.getString("code");
            // The toast text carries the returned code when the bundle has a non-empty one; the
            // activity stays open.
            Toast.makeText(this.activity, !TextUtils.isEmpty(code) ? "授权失败\nObtained the code: " + code : "授权失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onWeiboException(WeiboException weiboException) {
        // An SDK exception closes the activity without showing any message.
        this.activity.finish();
    }

    @Override
    public void onCancel() {
        Toast.makeText(this.activity, "取消", Toast.LENGTH_LONG).show();
        this.activity.finish();
    }
}
