package com.telnonor.auxiliary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import unnamed.AppUtils;
import unnamed.ImageLoaderHelper;
import unnamed.LoadingDialog;
import unnamed.WXShareBitmapCallback;

/**
 * Shares a web page to WeChat once its cover has loaded; WXShareBitmapCallback calls share.
 */
public class WXShareActivity extends WXBaseActivity {
	private LoadingDialog loadingDialog = null;

	public static LoadingDialog getLoadingDialog(WXShareActivity activity) {
		return activity.loadingDialog;
	}

	public final void share(String title, String description, String url, Bitmap thumb, int scene) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = description;
		msg.thumbData = AppUtils.bitmapToBytes(thumb, true);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = msg;
		// 0 shares to a chat, 1 to the timeline
		req.scene = scene;
		wxApi.sendReq(req);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (wxApi.getWXAppSupportAPI() <= 0) {
			Toast.makeText(this, "请先安装或更新微信！", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		Intent shareIntent = getIntent();
		int scene = shareIntent.getIntExtra("sence", 0);
		String cover = shareIntent.getStringExtra("cover");
		String sharedesc = shareIntent.getStringExtra("sharedesc");
		String title = shareIntent.getStringExtra("title");
		String url = shareIntent.getStringExtra("url");
		loadingDialog = AppUtils.showLoadingDialog(this, loadingDialog);
		ImageLoaderHelper.getInstance().load(cover, new WXShareBitmapCallback(this, title, sharedesc, url, scene), 150, 150);
	}
}
