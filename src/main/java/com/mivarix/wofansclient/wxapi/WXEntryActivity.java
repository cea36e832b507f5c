/*
 * Receives WeChat SDK callbacks for both login and sharing. onCreate and onNewIntent pass the
 * intent to IWXAPI.handleIntent, which calls onResp. A successful SendAuth response starts a
 * WxLoginThread with the authorization code. Any other response type is reported to ShareHelper as
 * a share result under 1. The two static builders produce the token-exchange and user-info request
 * URLs, both routed through AppUtils.wrapUrl. The activity finishes after each response, after a
 * new intent and on stop.
 */
package com.mivarix.wofansclient.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.AppUtils;
import unnamed.ShareHelper;
import unnamed.WxLoginThread;

/**
 * 微信登陆
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static String logTag = "WXEntryActivity";
    private IWXAPI api;
    public Context context;

    /**
     * Only serves as placeholder content so the activity has a view while it handles the intent.
     */
    private TextView textView;

    /**
     * 获取openid accessToken值用于后期操作
     */
    public static String buildAccessTokenUrl(String code) {
        // The authorization code from SendAuth.Resp is inserted as given, and the full URL then
        // passes through AppUtils.wrapUrl.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="
            + code + "&grant_type=authorization_code";
        return AppUtils.wrapUrl(url);
    }

    /**
     * 获取用户个人信息的URL
     */
    public static String buildUserInfoUrl(String access_token, String openid) {
        // The access token and openid are concatenated as given, with no URL encoding.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        return AppUtils.wrapUrl(url);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        textView = new TextView(this);
        textView.setText("WXEntryActivity--onCreate");
        setContentView(textView);

        // Public reference to this activity itself.
        context = WXEntryActivity.this;

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // The launch intent is handed to the SDK, which calls onReq or onResp synchronously on
        // this object.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the redelivered one.
        this.setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // For login responses, every non-OK code does nothing but finish. For share responses,
        // every non-OK code reports failure.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // An exact class comparison, so only a response of exactly SendAuth.Resp counts as
                // login. Every other type takes the share branch.
                if (resp.getClass() == SendAuth.Resp.class) {
                    String code = ((SendAuth.Resp) resp).code;

                    Log.i(logTag, "auth code received");
                    new WxLoginThread(this, code).start();
                } else {
                    // Reported under 1 for every successful share, including one started by
                    // shareToWeChatTimeline, which passes 4 to identity.
                    ShareHelper.getInstance().onShareResult(this, 1, true);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (resp.getClass() != SendAuth.Resp.class) {
                    ShareHelper.getInstance().onShareResult(this, 1, false);
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (resp.getClass() != SendAuth.Resp.class) {
                    ShareHelper.getInstance().onShareResult(this, 1, false);
                }
                break;
            default:
                if (resp.getClass() != SendAuth.Resp.class) {
                    ShareHelper.getInstance().onShareResult(this, 1, false);
                }
                break;
        }

        // Runs after every response, so the activity never stays open past one callback.
        finish();
    }

    @Override
    protected void onRestart() {

        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop keeps this activity from lingering in the back stack once another
        // screen covers it.
        finish();
    }

}
