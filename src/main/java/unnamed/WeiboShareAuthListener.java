/*
 * Receives the Weibo SDK authorization result while sharing from WBShareActivity. Each outcome
 * reports to the ShareHelper singleton with the constant 3 and a success flag, then finishes the
 * activity. Only completion saves the parsed token, through RecycleBin with the application
 * context.
 */
package unnamed;

import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.mivarix.wofansclient.wxapi.WBShareActivity;

public final class WeiboShareAuthListener implements WeiboAuthListener {
    private WBShareActivity activity;

    public WeiboShareAuthListener(WBShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle bundle) {
        RecycleBin.writeAccessToken(this.activity.getApplicationContext(), Oauth2AccessToken.parseAccessToken(bundle));
        ShareHelper.getInstance().onShareResult(this.activity, 3, true);
        this.activity.finish();
    }

    @Override
    public void onWeiboException(WeiboException weiboException) {
        // Unlike onCancel, this path also shows a short toast before reporting failure.
        Toast.makeText(this.activity.getApplicationContext(), "onWeiboException", Toast.LENGTH_SHORT).show();
        ShareHelper.getInstance().onShareResult(this.activity, 3, false);
        this.activity.finish();
    }

    @Override
    public void onCancel() {
        ShareHelper.getInstance().onShareResult(this.activity, 3, false);
        this.activity.finish();
    }
}
