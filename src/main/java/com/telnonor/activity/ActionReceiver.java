/*
 * Handles two broadcasts for the owning detail web-view activity. A login change refreshes the
 * login prompt, but only when the activity's config service is both connected and configured. A
 * share result passes its type and outcome to the share helper, together with the activity's
 * context.
 */
package com.telnonor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ShareHelper;
import unnamed.LoginPromptManager;

/**
 * 
 * @Description :本类为分享和登陆的ActionReceiver
 */
class ActionReceiver extends BroadcastReceiver
{

	private DetailWebViewActivity activity;

	ActionReceiver(DetailWebViewActivity activity)
	{
		this.activity = activity;
	}

	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if (action.equals("login_change"))
		{
			if (activity.config.isConnected() && activity.config.hasConfig())
			{
				LoginPromptManager.getInstance().refreshLogin();
			}
		} else if (action.equals(DetailWebViewActivity.SHARE_RESULT))
		{
			// Missing extras default to share type 0 and a failed share.
			int shareType = intent.getIntExtra("share_type", 0);
			boolean result = intent.getBooleanExtra("share_result", false);
			ShareHelper.getInstance().onShareResult(activity.mContext, shareType, result);
		}
	}
}
