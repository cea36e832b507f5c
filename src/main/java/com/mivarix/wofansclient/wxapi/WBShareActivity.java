/*
 * Shares a webpage link to Weibo. onCreate reads the url, title, description and cover from the
 * launching intent, registers with the Weibo share API, then either shares at once with no picture
 * or loads the cover through ImageLoaderHelper, handing the share values to a
 * WeiboShareImageCallback. The static bridges expose the loading dialog and the private
 * shareWebpage to classes in other packages. shareWebpage sends a text, optional image and webpage
 * message with the stored OAuth token. The Weibo client's answer comes back through onNewIntent,
 * or onCreate after recreation, into onResponse, which reports it to ShareHelper and finishes the
 * activity.
 */
package com.mivarix.wofansclient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.utils.Utility;
import com.mivarix.wofansclient.R;

import unnamed.AppUtils;
import unnamed.ImageLoaderHelper;
import unnamed.LoadingDialog;
import unnamed.RecycleBin;
import unnamed.ShareHelper;
import unnamed.WeiboShareAuthListener;
import unnamed.WeiboShareImageCallback;

public class WBShareActivity extends Activity implements IWeiboHandler.Response {
    /**
     * Created in onCreate and used by shareWebpage and onNewIntent, so neither may run before
     * onCreate.
     */
    private IWeiboShareAPI shareApi = null;
    private LoadingDialog loadingDialog = null;

    /**
     * Static bridge to the private dialog field, so code outside this class can dismiss the
     * loading dialog.
     */
    public static LoadingDialog getLoadingDialog(WBShareActivity activity) {
        return activity.loadingDialog;
    }

    public static void shareWebpage(WBShareActivity activity, String url, String title, String contentDesc,
            ImageObject pic, String imgUrl) {
        activity.shareWebpage(url, title, contentDesc, pic, imgUrl);
    }

    /**
     * pic may be null, because the no-cover path in onCreate passes null. imgUrl is accepted but
     * not read here.
     */
    private void shareWebpage(String url, String title, String contentDesc, ImageObject pic, String imgUrl) {
        WeiboMultiMessage msg = new WeiboMultiMessage();

        // 设置文本
        TextObject textObject = new TextObject();
        textObject.text = title;
        msg.textObject = textObject;

        // 设置图片
        msg.imageObject = pic;

        // 创建多媒体对象
        WebpageObject mediaObject = new WebpageObject();

        // A fresh GUID for each share, so every webpage object sent carries its own identifier.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = title;
        mediaObject.description = contentDesc;

        // 设置缩略图
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weibo_icon);
        // The thumbnail is always the bundled weibo_icon resource, whatever cover the intent
        // supplied.
        mediaObject.setThumbImage(bitmap);

        mediaObject.actionUrl = url;
        mediaObject.defaultText = "Webpage 默认文案";

        msg.mediaObject = mediaObject;

        // 初始化微博的分享消息
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the request's transaction id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = msg;

        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://share.example",
            "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

        // With no stored token an empty string is sent, and the SDK request goes out with the
        // AuthInfo and WeiboShareAuthListener alongside.
        Oauth2AccessToken accessToken = RecycleBin.readAccessToken(getApplicationContext());
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }
        shareApi.sendRequest(this, request, authInfo, token, new WeiboShareAuthListener(this));
    }

    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
        super.onActivityResult(arg0, arg1, arg2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        intent.getIntExtra("key_share_type", 1);
        shareApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        shareApi.registerApp(); // 将应用注册到微博客户端
        // A saved state means the activity was recreated, so the launch intent may already carry
        // the Weibo client's response.
        if (savedInstanceState != null) {
            shareApi.handleWeiboResponse(getIntent(), this);
        }

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        String contentDesc = getIntent().getStringExtra("sharedesc");
        String thumbnail = getIntent().getStringExtra("cover");
        getIntent().getStringExtra("sharecover");

        // Shown before the branch. The no-cover path dismisses it at once, while the cover path
        // leaves it up during the image load.
        loadingDialog = AppUtils.showLoading(this, loadingDialog);

        // A null or empty cover skips image loading and shares without a picture.
        if (thumbnail == null || thumbnail.length() == 0) {
            AppUtils.dismissLoading(loadingDialog);
            shareWebpage(url, title, contentDesc, null, thumbnail);
        } else {
            // The callback gets every share value, so the share can go on once the cover has been
            // loaded.
            ImageLoaderHelper.getInstance().load(thumbnail,
                new WeiboShareImageCallback(this, url, title, contentDesc, thumbnail), 0, 0);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The Weibo client returns its result by relaunching this activity. handleWeiboResponse
        // turns the intent into a call to onResponse.
        shareApi.handleWeiboResponse(intent, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        // A null response and any errCode other than 0, 1 or 2 report nothing to ShareHelper.
        // finish still runs in every case.
        if (baseResp != null) {
            // 0: shared; 1 and 2: not shared
            switch (baseResp.errCode) {
                case 0:
                    // 3 is the same target number that ShareOptions.shareToWeibo passes to
                    // ShareHelper.identity.
                    ShareHelper.getInstance().onShareResult(this, 3, true);
                    break;
                case 1:
                    ShareHelper.getInstance().onShareResult(this, 3, false);
                    break;
                case 2:
                    ShareHelper.getInstance().onShareResult(this, 3, false);
                    break;
                default:
                    break;
            }
        }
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
    }

}
