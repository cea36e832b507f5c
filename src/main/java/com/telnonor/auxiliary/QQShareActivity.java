/*
 * Shares a link to QQ. The cover, description, title and URL come from the launching intent's
 * extras and are mapped onto the SDK's share bundle keys.
 */
package com.telnonor.auxiliary;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import unnamed.QQShareListener;

public class QQShareActivity extends QQBaseActivity {
	private IUiListener shareListener = new QQShareListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the share request code is forwarded to shareListener; super is not called here.
		if (requestCode == 10103) {
			Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String cover, sharedesc, title, url;
		Intent shareIIntent = getIntent();
		cover = shareIIntent.getStringExtra("cover");
		sharedesc = shareIIntent.getStringExtra("sharedesc");
		title = shareIIntent.getStringExtra("title");
		url = shareIIntent.getStringExtra("url");

		Bundle params = new Bundle();
		params.putString("targetUrl", url);
		params.putString("title", title);
		params.putString("imageUrl", cover);
		params.putString("summary", sharedesc);
		params.putString("appName", "饭盟");
		tencent.shareToQQ(this, params, shareListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the SDK resources of the static instance shared with other QQ activities.
		if (null != tencent)
			tencent.releaseResource();
	}
}
