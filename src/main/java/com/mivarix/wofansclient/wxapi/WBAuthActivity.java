package com.mivarix.wofansclient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.openapi.UsersAPI;

import unnamed.WeiboLoginListener;
import unnamed.WeiboUserInfoListener;

/**
 * 微博登录：授权成功后读取用户信息，由 WeiboUserInfoListener 广播登录结果。
 */
public class WBAuthActivity extends Activity {
    private SsoHandler ssoHandler = null;
    private Oauth2AccessToken accessToken = null;

    public static Oauth2AccessToken getAccessToken(WBAuthActivity activity) {
        return activity.accessToken;
    }

    public static void setAccessToken(WBAuthActivity activity, Oauth2AccessToken token) {
        activity.accessToken = token;
    }

    /**
     * Asks Weibo for the profile of the user the token belongs to.
     */
    public final void handleAccessToken(Oauth2AccessToken token) {
        UsersAPI usersApi = new UsersAPI(this, "YOUR_WEIBO_APP_KEY", token);
        usersApi.show(Long.parseLong(token.getUid()), new WeiboUserInfoListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://redirect.example",
            "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        ssoHandler = new SsoHandler(this, authInfo);
        ssoHandler.authorize(new WeiboLoginListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
