/*
 * Base activity for web detail pages that connects page JavaScript to native actions. Subclasses
 * call goBackOrExit after setting their layout. It reads pageType, pageId, the start flag and the
 * tocomment flag from the intent, binds a config service connection and builds the
 * ArticleActionPanel. Most JavaScript entry points wrap their arguments in a Runnable and post it
 * to handler2, so the work leaves the JavaScript thread. setStates instead stores its values and
 * sends REFRESH_STATE to the same handler. An ActionReceiver handles login and share-result
 * broadcasts between onCreate and onDestroy.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;

import unnamed.ArticleActionPanel;
import unnamed.AppUtils;
import unnamed.CollectTask;
import unnamed.ConfigServiceCallback;
import unnamed.ConfigServiceConnection;
import unnamed.DetailWebViewHandler;
import unnamed.DownloadTask;
import unnamed.PendingAction;
import unnamed.LoginPromptManager;
import unnamed.PageStatTracker;
import unnamed.ReportDialogRunnable;
import unnamed.SetWebTitleRunnable;
import unnamed.ShareTask;
import unnamed.ShowPicsRunnable;
import unnamed.StringUtils;
import unnamed.ToastRunnable;
import unnamed.UserSession;
import unnamed.WebViewActionListener;
import unnamed.WebViewBackRunnable;
import unnamed.WebViewCallRunnable;

public class DetailWebViewActivity extends WoBaseWebViewActivity
{

	/**
	 * Message code that setStates sends to handler2.
	 */
	public static final int REFRESH_STATE = 1000;
	public ArticleActionPanel webView2;
	public int pageType = 0;
	public int pageId = 0;
	public ConfigServiceConnection config;
	private int startFlag = 0;
	/**
	 * Written on the JavaScript thread before REFRESH_STATE is sent, so the handler reads the
	 * values afterwards.
	 */
	public int jsState = 0;
	public int jsExtra = 0;
	public boolean isServiceConnection;
	private boolean toComment = false;
	/**
	 * Broadcast action whose share_type and share_result extras ActionReceiver forwards to the
	 * share helper.
	 */
	public static final String SHARE_RESULT = "share_result_b";

	private Handler handler2 = new DetailWebViewHandler(this);
	/** ActionReceiver 探测登陆状态 **/
	private BroadcastReceiver actionReceiver = new ActionReceiver(this);

	/**
	 * Must run after setContentView: it finds the webviewaction2 view and passes in webView and
	 * danmuView from the base class.
	 */
	protected final void goBackOrExit()
	{
		initPage();
		UserSession.getCurrentUser().setOtherProcess(true);
		config = new ConfigServiceConnection(this, new ConfigServiceCallback(this));
		pageType = AppUtils.getPageType(this.getIntent());
		pageId = AppUtils.getPageId(this.getIntent());
		startFlag = AppUtils.getStartFlag(this.getIntent());
		toComment = getIntent().getBooleanExtra("tocomment", false);
		webView2 = new ArticleActionPanel(this.findViewById(R.id.webviewaction2), this,
				webView, danmuView, config, pageType, pageId, startFlag, toComment);
	}

	/**
	 * 设置分享内容
	 */
	@JavascriptInterface
	public void ShareFromJs()
	{
		ShareTask thread = new ShareTask(this);
		handler2.post(thread);
	}

	/**
	 * 下载
	 */
	@JavascriptInterface
	public void DownloadFromJs()
	{
		DownloadTask thread = new DownloadTask(this);
		handler2.post(thread);
	}

	@JavascriptInterface
	public void CollectFromJs()
	{
		CollectTask thread = new CollectTask(this);
		handler2.post(thread);
	}

	@JavascriptInterface
	public void SetKeyWord(String word)
	{
		SetWebTitleRunnable titleRunnable = new SetWebTitleRunnable(this, word);
		handler2.post(titleRunnable);
	}

	/**
	 * 显示图片
	 * 
	 * @param para
	 *            图片地址参数
	 * @param index
	 *            显示第几张
	 */
	@JavascriptInterface
	public void ShowPicsFromJs(String para, int index)
	{
		// A blank picture parameter is dropped without posting anything.
		if (!StringUtils.isBlank(para))
		{
			ShowPicsRunnable showPicsRunnable = new ShowPicsRunnable(this, para, index);
			handler2.post(showPicsRunnable);
		}
	}

	/**
	 * 弹出提示信息
	 * 
	 * @param text
	 *            弹出提示字符串
	 */
	@JavascriptInterface
	public void ShowMessage(String text)
	{
		if (!StringUtils.isBlank(text))
		{
			ToastRunnable runnable = new ToastRunnable(this, text);
			handler2.post(runnable);
		}
	}

	@JavascriptInterface
	public void openH5(String url, int flag)
	{
		// Flag 1 opens the URL in WoOtherWebViewActivity, flag 2 hands it to a browser through
		// ACTION_VIEW, and any other flag does nothing.
		if (flag == 1)
		{
			try
			{
				Intent i = new Intent(mContext, WoOtherWebViewActivity.class);
				AppUtils.putUrl(i, url);
				this.startActivity(i);
			} catch (Exception e)
			{
				Log.v("Tag", "webview catch exception ");
			}
		} else if (flag == 2)
		{
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			Uri content_url = Uri.parse(url);
			intent.setData(content_url);
			// With no component set, the system resolves which app handles the VIEW intent.
			intent.setComponent(null);
			this.startActivity(intent);
		}
	}

	@JavascriptInterface
	public void setStates(int state, int extra)
	{
		this.jsState = state;
		this.jsExtra = extra;
		handler2.sendEmptyMessage(REFRESH_STATE);
	}

	@JavascriptInterface
	public void errorReload()
	{
		WebViewBackRunnable errorRunnable = new WebViewBackRunnable(this);
		handler2.post(errorRunnable);
	}

	@JavascriptInterface
	public void gotoLogin(int type)
	{
		// The listener, carrying the given type, is registered before login starts so that it is
		// in place when login reports back.
		LoginPromptManager.getInstance().setLoginListener(new WebViewActionListener(this, type), PendingAction.WebView);
		LoginPromptManager.getInstance().startLogin(mContext);
	}

	@JavascriptInterface
	public void FavFromJs(int fansid, int id, int state)
	{
		WebViewCallRunnable fav = new WebViewCallRunnable(this, fansid, id, state);
		handler2.post(fav);
	}


	@JavascriptInterface
	public void CommentFromJs(int bid, int auth, int tid, int p, int sex, int extra, String content)
	{
		ReportDialogRunnable textViewRunnable = new ReportDialogRunnable(this, bid, auth, tid, p, sex, extra, content);
		handler2.post(textViewRunnable);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Both actions go to the same ActionReceiver, which branches on the action name.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("login_change");
		intentFilter.addAction(SHARE_RESULT);
		registerReceiver(actionReceiver, intentFilter);
	}

	@Override
	protected void onDestroy()
	{
		// Unregisters the receiver and unbinds and clears the config connection before the
		// superclass teardown.
		unregisterReceiver(actionReceiver);
		if (config != null)
		{
			config.unbind();
			config = null;
		}
		// Sends the panel's clickCount as comment_count; this relies on webView2, which exists
		// only after goBackOrExit has run.
		Intent intent = new Intent("comment_count_change");
		intent.putExtra("comment_count", webView2.clickCount);
		sendBroadcast(intent);
		super.onDestroy();
		PageStatTracker.onPageDestroy(this);
		System.exit(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int intresultcode, Intent intent)
	{
		ArticleActionPanel articleActionPanel = this.webView2;
		super.onActivityResult(requestCode, intresultcode, intent);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}
}
