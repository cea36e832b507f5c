/*
 * Shares a link to QQ. onCreate reads the share fields from the starting intent, builds a client
 * into the static tencent field, and calls doShare, which hands a Bundle to shareToQQ. The outcome
 * arrives in onActivityResult, where only a successful result for the share request reaches
 * shareListener. onDestroy releases the client's resources.
 */
package com.mivarix.wofansclient.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import unnamed.ShareHelper;
import unnamed.ShareUiListener;

public class QQShareActivity extends Activity
{
  private Context context;
  private static Tencent tencent;
  private IUiListener shareListener = new ShareUiListener(this);

  /**
   * Puts the four strings under the SDK's share keys with a fixed appName and starts the share
   * from this activity.
   */
  private void doShare(String imageUrl, String title, String desc, String url)
  {
    Bundle params = new Bundle();
    params.putString("targetUrl", imageUrl);
    params.putString("title", title);
    params.putString("imageUrl", url);
    params.putString("summary", desc);
    params.putString("appName", "DemoApp");
    tencent.shareToQQ(this, params, this.shareListener);
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Anything except request 10103 with RESULT_OK is reported to ShareHelper as unsuccessful,
    // and shareListener is not called.
    if ((requestCode != 10103) || (resultCode != RESULT_OK))
    {
      Log.d("QQShareActivity", "onActivityResult-->2");
      ShareHelper.getInstance().onShareResult(this, 2, false);
    }
    else
    {
      Log.d("QQShareActivity", "onActivityResult-->1");
      Tencent.onActivityResultData(requestCode, resultCode, data, this.shareListener);
    }
  }

  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    this.context = this;
    tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.context);
    Intent intent = getIntent();
    String cover = intent.getStringExtra("cover");
    String shareCover = intent.getStringExtra("sharecover");
    String shareDesc = intent.getStringExtra("sharedesc");
    String title = intent.getStringExtra("title");
    String url = intent.getStringExtra("url");
    intent.getStringExtra("fansid");
    intent.getIntExtra("starid", -1);
    intent.getIntExtra("contentid", -1);
    int contentType = intent.getIntExtra("contenttype", -1);
    // Content types 11 and 13 use the sharecover extra as the image. Any other value, including
    // the -1 default when contenttype is absent, uses cover.
    if ((contentType == 11) || (contentType == 13))
      doShare(url, title, shareDesc, shareCover);
    else
      doShare(url, title, shareDesc, cover);
  }

  protected void onDestroy()
  {
    super.onDestroy();
    // tencent is static, so this releases the client most recently created by any instance.
    if (tencent != null)
      tencent.releaseResource();
  }
}
