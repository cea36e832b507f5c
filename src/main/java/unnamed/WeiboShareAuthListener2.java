/*
 * When Weibo auth completes, parses the token from the bundle and stores it through
 * RecycleBin.writeAccessToken with the application context. Cancel does nothing, and an SDK
 * exception shows a short fixed toast.
 */
package unnamed;

import android.os.Bundle;
import android.widget.Toast;

import com.telnonor.auxiliary.SinaWbShareActivity;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

    public final class WeiboShareAuthListener2 implements WeiboAuthListener {
	
	private SinaWbShareActivity activity;

    public WeiboShareAuthListener2(SinaWbShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            // The token is written without the isSessionValid check that WeiboAuthCallback makes.
            RecycleBin.writeAccessToken(activity.getApplicationContext(), mAccessToken);
    	}

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onWeiboException(WeiboException e) {
            Toast.makeText(activity.getApplicationContext(),
                    "onWeiboException", Toast.LENGTH_SHORT).show();
    }

    }
