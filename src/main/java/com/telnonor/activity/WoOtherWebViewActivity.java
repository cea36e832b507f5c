/*
 * Loads a page given by the "url" extra, passed through RequestTask.serverUrl, with the "title"
 * extra shown in the top bar. onCreate does the whole setup in a fixed order: layout, top bar,
 * back listener, extras, initViews, the optional follow button, then loadPage. loadPage posts
 * ReloadRunnable2 as a 5000 ms timeout and installs OtherWebViewClient and OtherWebChromeClient.
 * Helpers reach the handler, timeout task, URL and title through static accessors. Every resume
 * after the first stops and reloads the page.
 */
package com.telnonor.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.telnonor.R;

import unnamed.AppUtils;
import unnamed.FileDownloadListener;
import unnamed.FollowClickListener;
import unnamed.OtherWebChromeClient;
import unnamed.OtherWebViewClient;
import unnamed.OtherWebViewHandler;
import unnamed.ReloadRunnable2;
import unnamed.RequestTask;
import unnamed.StringUtils;

public class WoOtherWebViewActivity extends WoBaseActivity implements View.OnClickListener {

	/**
	 * 加载页面的WebView
	 */
	public WebView webView;
	/**
	 * 页面加载进度条
	 */
	private ProgressBar progressBar;
	/**
	 * 标题
	 */
	private String title = "";
	/**
	 * 页面url
	 */
	private String url;
	/**
	 * 是否第一次调用onResume
	 */
	private boolean firstResume = true;

	/**
	 * 页面消息Handler
	 */
	private Handler handler = new OtherWebViewHandler(this);

	/**
	 * 设置当加载超时时的重新加载任务
	 */
	private Runnable timeoutTask = new ReloadRunnable2(this);

	public final void initViews() {
		setRightButtonGone();
		webView = (WebView) findViewById(R.id.article_webview);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		progressBar.setVisibility(View.GONE);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setDownloadListener(new FileDownloadListener(this));
		webView.setWillNotDraw(false);
		// title comes from the intent extra in onCreate and may be null if that extra is missing.
		setTitle(title);
	}

	/**
	 * 页面按钮点击方法
	 * 
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		if (view == backButton) {
			goBackOrExit();
		}
	}

	/**
	 * 返回上一个网页，无法返回时关闭页面
	 */
	private void goBackOrExit() {
		// Steps back one history entry and finishes only when there is none; there is no
		// flag-based double step here.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	/**
	 * 执行加载页面
	 * 
	 * @param url
	 */
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	private void loadPage(final String url) {
		// 设置加载页面超时
		handler.postDelayed(timeoutTask, 5000L);
		webView.setDownloadListener(new FileDownloadListener(this));
		// 不使用缓存
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 设置高优先级渲染
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// 允许加载网络图片
		webView.getSettings().setBlockNetworkImage(false);

		// 设置自动加载图片
		webView.getSettings().setLoadsImagesAutomatically(true);
		// 设置WebViewClient，关键方法
		webView.setWebViewClient(new OtherWebViewClient(this));
		// On SDK 11 to 13 only the software layer is set. On SDK 14 and above both blocks run, and
		// the hardware layer set second replaces it. Exceptions are swallowed, and loading
		// continues.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				// 使用软件渲染（Android 3.0以上使用）
				webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			} catch (Exception e) {
			}
		}
		if (Build.VERSION.SDK_INT >= 14) {
			try {
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
						WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
				webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			} catch (Exception e) {
			}
		}

		// 设置JavaScript可用
		webView.getSettings().setJavaScriptEnabled(true);
		// 接受回调（Android 4.2以上使用）
		if (Build.VERSION.SDK_INT >= 17) {
			// Below SDK 17 no "wofans" interface is added, so page script gets no callbacks into
			// this activity.
			webView.addJavascriptInterface(this, "wofans");
		}
		// 设置支持JavaScript窗口
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// 设置支持访问文件
		webView.getSettings().setAllowFileAccess(true);
		// 将页面缩放至适合WebView大小
		webView.getSettings().setLoadWithOverviewMode(true);
		// 启用NPAPI
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		// 设置WebChromeClient
		webView.setWebChromeClient(new OtherWebChromeClient(this));
		// The URL is rewritten through RequestTask.serverUrl before loading; exceptions are only
		// logged.
		try {
			// 加载url
			webView.loadUrl(RequestTask.serverUrl(url));
		} catch (Exception e) {
			Log.v("Tag", "webview catch exception ");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fans_webview_activity2);
		initTop();
		// initTop must have created backButton by now, or this throws.
		backButton.setOnClickListener(this);
		AppUtils.isAttachUrl(getIntent());
		url = getIntent().getStringExtra("url");
		// A missing extra leaves title null; updateNavButtons treats a blank title as "leave
		// buttons alone".
		title = getIntent().getStringExtra("title");
		initViews();
		int screenName = AppUtils.getScreenName(getIntent());
		int product = AppUtils.getProduct(getIntent());
		// 特定产品类型时以右侧文本按钮替换右侧按钮
		if (product != 0) {
			if (product == 21) {
				rightButtonGroup.setVisibility(View.GONE);
				rightTextGroup.setVisibility(View.VISIBLE);
				rightTextGroup.setOnClickListener(new FollowClickListener(this, 
						screenName, product));
			}
		}
		// Loading runs last, so views and top-bar buttons are ready before the page is loaded.
		loadPage(url);
	}

	@Override
	protected void onDestroy() {
		// Same teardown order as the base web view screen: destroy the WebView, delete its
		// databases, then null the fields.
		super.onDestroy();
		webView.clearFormData();
		webView.clearView();
		webView.clearDisappearingChildren();
		webView.clearFocus();
		webView.clearCache(true);
		webView.clearMatches();
		webView.clearSslPreferences();
		webView.clearHistory();
		webView.destroyDrawingCache();
		webView.destroy();
		try {
			this.deleteDatabase("webview.db");
			this.deleteDatabase("webviewCache.db");
		} catch (Exception e) {
			e.printStackTrace();
		}
		webView = null;
		title = null;
		url = null;
	}

	/**
	 * 页面返回键监听
	 * 
	 * @param keyCode
	 * @param event
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed here and never reaches the default finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBackOrExit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public static String getUrl(WoOtherWebViewActivity activity) {
		return activity.url;
	}

	public static String passUrl(WoOtherWebViewActivity activity, String url) {
		return url;
	}

	public static Runnable getTimeoutTask(WoOtherWebViewActivity activity) {
		return activity.timeoutTask;
	}

	public static Handler getHandler(WoOtherWebViewActivity activity) {
		return activity.handler;
	}
	public static String getPageTitle(WoOtherWebViewActivity activity) {
		return activity.title;
	}
	public static void updateNavButtons(WoOtherWebViewActivity activity) {
		// A blank title leaves both buttons untouched. Otherwise, when history exists, the right
		// group is hidden and leftIcon shown, and when history is empty the reverse.
		if(StringUtils.isBlank(activity.title)){
			return;
		}

		if(activity.webView != null && activity.webView.canGoBack()){
			activity.rightButtonGroup.setVisibility(View.GONE);
			activity.leftIcon.setVisibility(View.VISIBLE);
		}else{
			activity.rightButtonGroup.setVisibility(View.VISIBLE);
			activity.leftIcon.setVisibility(View.GONE);
		}
	}
	public static void loadPageFor(WoOtherWebViewActivity activity, String url) {
		activity.loadPage(url);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/** 
	 * 非首次恢复页面时重新加载页面
	 */
	@Override  
    protected void onResume() {  
		// The first onResume follows the load started in onCreate, so it does not reload. Every
		// later resume stops any load in progress and reloads the current page.
		if(webView != null && (!firstResume)){
    		webView.stopLoading();
    		webView.reload();
    	}
		firstResume = false;
        super.onResume();
    }  
}
