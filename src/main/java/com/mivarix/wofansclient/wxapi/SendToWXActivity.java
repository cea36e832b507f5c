/*
 * Shares a webpage to WeChat. onCreate registers the app with the WeChat API, shows a toast and
 * stops if no supporting client is found, then reads the share fields from the intent and calls
 * loadCoverAndShare. That method shows a loading dialog and asks ImageLoaderHelper for the cover
 * at 150 by 150, passing a WxShareImageCallback built from this activity and the share fields.
 * shareWebpage builds and sends the request with a thumbnail made from a Bitmap, then closes the
 * activity. The static getProgressDialog gives the dialog to code that holds the activity.
 */
package com.mivarix.wofansclient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.AppUtils;
import unnamed.ImageLoaderHelper;
import unnamed.LoadingDialog;
import unnamed.WxShareImageCallback;

public class SendToWXActivity extends Activity
{
  private IWXAPI wxApi;
  /**
   * Null until the first loadCoverAndShare. AppUtils.showLoadingDialog receives the current value,
   * and its result replaces it.
   */
  private LoadingDialog progressDialog = null;

  static
  {
    Environment.getExternalStorageDirectory().getAbsolutePath();
  }

  public static LoadingDialog getProgressDialog(SendToWXActivity activity)
  {
    return activity.progressDialog;
  }

  private void loadCoverAndShare(String url, String title, String shareDesc, String coverUrl, int format)
  {
    this.progressDialog = AppUtils.showLoadingDialog(this, this.progressDialog);
    ImageLoaderHelper.getInstance().load(coverUrl, new WxShareImageCallback(this, url, title, shareDesc, format), 150, 150);
  }

  /**
   * bitmapToBytes, with its flag set to true, turns the bitmap into thumbData, and format is sent
   * unchanged as the request scene.
   */
  public final void shareWebpage(String url, String title, String shareDesc, Bitmap bitmap, int format)
  {
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = url;
    WXMediaMessage msg = new WXMediaMessage(webpage);
    msg.title = title;
    msg.description = shareDesc;
    byte[] thumb = AppUtils.bitmapToBytes(bitmap, true);
    msg.thumbData = thumb;
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = ("webpage" == null ? String.valueOf(System.currentTimeMillis()) : new StringBuilder("webpage").append(System.currentTimeMillis()).toString());
    req.transaction = ("wx_mediamessage_" + "webpage");
    req.message = msg;
    req.scene = format;
    this.wxApi.sendReq(req);
    // The activity finishes right after sendReq, without waiting for a reply.
    finish();
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
  }

  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
    boolean isWXAppInstalled = false;
    // A support API value of 0 or less is treated as no usable client installed.
    if (this.wxApi.getWXAppSupportAPI() > 0)
      isWXAppInstalled = true;
    if (!isWXAppInstalled)
    {
      Toast.makeText(this, "请先安装或更新微信！", Toast.LENGTH_LONG).show();
      // finish() does not end onCreate, so return before the extras are read and loading starts.
      finish();
      return;
    }
    Intent intent = getIntent();
    // The scene comes from the extra named sence and defaults to 0. It is later checked against
    // the version limit and sent as req.scene.
    int format = intent.getIntExtra("sence", 0);
    String cover = intent.getStringExtra("cover");
    String shareCover = intent.getStringExtra("sharecover");
    String shareDesc = intent.getStringExtra("sharedesc");
    String title = intent.getStringExtra("title");
    String url = intent.getStringExtra("url");
    intent.getStringExtra("fansid");
    intent.getIntExtra("starid", -1);
    intent.getIntExtra("contentid", -1);
    int contentType = intent.getIntExtra("contenttype", -1);
    // Scene 1 needs a newer WeChat client
    if ((format == 1) && (this.wxApi.getWXAppSupportAPI() < 553779201))
    {
      Toast.makeText(this, "微信版本太低，请先更新微信客户端！", Toast.LENGTH_LONG).show();
      // Return here too, so the cover load below does not start.
      finish();
      return;
    }
    // As in the QQ share, types 11 and 13 take sharecover as the cover URL. Every other type,
    // including the -1 default, takes cover.
    if ((contentType == 11) || (contentType == 13))
      loadCoverAndShare(url, title, shareDesc, shareCover, format);
    else
      loadCoverAndShare(url, title, shareDesc, cover, format);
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
