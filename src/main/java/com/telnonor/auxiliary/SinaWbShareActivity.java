/*
 * Shares a link to Weibo as one multi-message: title text, a cover image downloaded and shrunk to
 * 100x100, and a webpage object with a bundled thumbnail. onCreate registers the share API, reads
 * the share fields from the intent and starts WeiboShareThread. Replies from Weibo return through
 * onNewIntent to onResponse, which closes the screen.
 */
package com.telnonor.auxiliary;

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

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import unnamed.RecycleBin;
import unnamed.WeiboShareAuthListener2;
import unnamed.WeiboShareThread;

public class SinaWbShareActivity extends SinaWbBaseActivity implements IWeiboHandler.Response {

	private IWeiboShareAPI shareApi = null;
	
	/**
	 * Opens the URL stream on the calling thread, decodes it, scales it to 100x100 and recycles
	 * the full-size bitmap. On a malformed URL or an I/O error it returns an ImageObject with no
	 * image set.
	 */
	private static ImageObject fetchImageObject(final String mediaImg) {
		ImageObject imgObj = new ImageObject();
		try {
			InputStream inputStream = new URL(mediaImg).openStream(); 
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
			bitmap.recycle();
			imgObj.setImageObject(scaledBitmap);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return imgObj;
	}

	/**
	 * Reads activity.shareApi, so the activity's onCreate must have run first.
	 */
	public static void shareToWeibo(final SinaWbShareActivity activity, final String url, final String title, final String sharedesc, final String cover) {
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

		TextObject textObject = new TextObject();
		textObject.text = title;
		weiboMessage.textObject = textObject;
		
		ImageObject imageObject = fetchImageObject(cover);
		weiboMessage.imageObject = imageObject;

		WebpageObject mediaObject = new WebpageObject();
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = title;
		mediaObject.description = sharedesc;
	     
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_icon);
		mediaObject.setThumbImage(bitmap);
		mediaObject.actionUrl = url;
		mediaObject.defaultText = "Webpage 默认文案";
		weiboMessage.mediaObject = mediaObject;

		SendMultiMessageToWeiboRequest sendrequest = new SendMultiMessageToWeiboRequest();
		// The current time in milliseconds serves as the transaction id that pairs this request
		// with its response.
		sendrequest.transaction = String.valueOf(System.currentTimeMillis());
		sendrequest.multiMessage = weiboMessage;
		
		AuthInfo authInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "http://redirect.example", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		Oauth2AccessToken accessToken = RecycleBin.readAccessToken(activity.getApplicationContext());
		// An empty token is sent when no Weibo token has been saved.
		String token = "";
		if (accessToken != null) {
			token = accessToken.getToken();
		}
		activity.shareApi.sendRequest(activity, sendrequest, authInfo, token, new WeiboShareAuthListener2(activity));
	}

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shareApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
		shareApi.registerApp();
		if (savedInstanceState != null) {
			// After the activity is re-created, a reply carried by the original intent is
			// processed.
			shareApi.handleWeiboResponse(getIntent(), this);
		}
		
		Intent shareIntent = getIntent();
		String cover = shareIntent.getStringExtra("cover");
		String sharedesc = shareIntent.getStringExtra("sharedesc");
		String title = shareIntent.getStringExtra("title");
		String url = shareIntent.getStringExtra("url");
		new WeiboShareThread(this, url, title, sharedesc, cover).start();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Weibo's reply arrives as a new intent; handling it calls onResponse.
		shareApi.handleWeiboResponse(intent, this);
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		if (baseResp != null) {
			int errCode = baseResp.errCode;
		}
		
		// The screen closes whatever the response, or even with no response at all.
		this.finish();
	}
}
