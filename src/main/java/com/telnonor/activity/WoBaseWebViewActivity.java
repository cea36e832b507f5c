/*
 * Shows a web page whose address comes from the "url" intent extra. initPage binds the top bar,
 * optionally appends fansid and imei parameters, binds the WebView and danmu views, and then calls
 * loadPage. loadPage configures the WebView, loads the page and posts timeoutTask to handler.
 * Helper classes such as WebViewHandler, WebViewTimeoutRunnable and UrlStatusChecker reach the
 * private state (timeout flag, home URL, handler, URL) through the static accessors at the bottom.
 * Both the back key and the back button go through goBackOrExit, but the key first dismisses any
 * current danmu item.
 */
package com.telnonor.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.telnonor.R;
import com.telnonor.danmu.DanmuView;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

import unnamed.AppUtils;
import unnamed.BaseWebChromeClient;
import unnamed.BaseWebViewClient;
import unnamed.DeviceInfo2;
import unnamed.FileDownloadListener;
import unnamed.RequestTask;
import unnamed.StringUtils;
import unnamed.UrlStatusChecker;
import unnamed.UserSession;
import unnamed.WebViewHandler;
import unnamed.WebViewTimeoutRunnable;

public class WoBaseWebViewActivity extends WoBaseActivity implements View.OnClickListener {

	/**
	 * WebView控件
	 */
	public WebView webView;
	/**
	 * 页面加载进度条
	 */
	private ProgressBar progressBar;
	/**
	 * 页面Url地址
	 */
	private String url;
	/**
	 * 页面标题
	 */
    private String pendingTitle;
	/**
	 * 返回上一页标志
	 */
	public boolean goBackFlag = false;
	/**
	 * 主页Url
	 */
	private String homeUrl = "";
	/**
	 * 自定义Handler
	 */
	private Handler handler = new WebViewHandler(this);
	/**
	 * 页面加载是否超时
	 */
	private boolean timedOut = false;
	
	/**
	 * 超时任务
	 */
	private Runnable timeoutTask = new WebViewTimeoutRunnable(this);
	
	/**
	 * 安全预加载协议标识
	 */
	public static final String INJECTION_TOKEN = "content://com.telnonor.contentprovider.srcsonprovider";
	
	/**
	 * 设置标题的常量
	 */
	public static final int SET_TITLE = 10001;
	/**
	 * 无法访问该页面
	 */
	public static final int PAGE404 = 404;

	/**
	 * 返回上一页，无法返回时关闭页面
	 */
	private void goBackOrExit() {
		// 如果WebView还可以返回，则返回上一个网页
		if (webView != null && webView.canGoBack()) {

			// With goBackFlag false, go back one entry. With it true, the flag is cleared first so
			// it affects only one press. A history of 3 entries then jumps back two with
			// goBackOrForward(-2). A history of 2 entries finishes the activity instead, even
			// though canGoBack is true.
			if (goBackFlag == false) {
				webView.goBack();
			} else {
				goBackFlag = false;
				// 当返回列表中多于两个Url Item
				if (webView.copyBackForwardList().getSize() > 2) {
					// 回到上上个Url
					webView.goBackOrForward(-2);
				} else {
					finish();
				}
			}
		} else {
			finish();
		}
	}

	/**
	 * 页面加载实现方法
	 * 
	 * @param url
	 */
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	private void loadPage(final String url) {
		// postDelayed takes milliseconds, so timeoutTask runs 5 seconds later. It is posted before
		// any setup, so the timer runs even if loadUrl throws.
		handler.postDelayed(timeoutTask, 5000L);
		webView.setDownloadListener(new FileDownloadListener(this));

		// getApn must return a non-null name, because equals is called on it directly.
		String currentApn = AppUtils.getApn(this);

		HttpHost proxy = null;
		// The APN name alone picks the proxy host and port. Any other name leaves proxy null and
		// takes the removeParameter branch.
		if (currentApn.equals("ctwap")) {
			proxy = new HttpHost("10.0.0.200", 80);
		} else if (currentApn.equals("cmwap")) {
			proxy = new HttpHost("10.0.0.172", 80);
		} else if (currentApn.equals("3gwap")) {
			proxy = new HttpHost("10.0.0.172", 9201);
		}

		if (proxy != null) {
			HttpParams httpParams = null;
			httpParams = new BasicHttpParams();
			HttpClient httpClient = new DefaultHttpClient(httpParams);
			httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
		} else {
			HttpParams httpParams = null;
			httpParams = new BasicHttpParams();
			HttpClient httpClient = new DefaultHttpClient(httpParams);
			httpClient.getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
		}
		// 不使用缓存
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 设置高优先级渲染
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// 允许加载网络图片
		webView.getSettings().setBlockNetworkImage(false);
		// 设置WebViewClient，关键方法
		webView.setWebViewClient(new BaseWebViewClient(this));
		// 设置支持访问文件
		webView.getSettings().setAllowFileAccess(true);
		// 设置JavaScript可用
		webView.getSettings().setJavaScriptEnabled(true);
		// 接受回调
		webView.addJavascriptInterface(this, "wofans");
		// 启用NPAPI
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		// 使用软件渲染
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// 设置WebChromeClient
		webView.setWebChromeClient(new BaseWebChromeClient(this));
		// Loading comes last, so the first page already uses the clients and settings above. An
		// exception from loadUrl is only logged, and the posted timeout task stays pending.
		try {
			// 加载Url地址
			webView.loadUrl(url);
			
		} catch (Exception e) {
			Log.v("Tag", "webview catch exception ");
		}
	}

	public boolean checkUrl(String url) {
		// 本站地址或非http地址返回true
		if (url.startsWith(RequestTask.serverUrl("http://203.0.113.3:8080/fansclient")) || (!url.startsWith("http"))) {
			return true;
		}
		return false;
	}

	/**
	 * 接受登录回调方法
	 * 
	 * @param param
	 */
	public void login(String param) {
		// The message carries no what code or data, so what stays 0 and WebViewHandler can tell it
		// apart only by that default.
		Message msg = new Message();
		handler.sendMessage(msg);
	}

	protected final void initPage() {
		initTop();
		setRightButtonGone();
		// 需要时在Url中加入fansid和imei参数
		if (AppUtils.isAttachUrl(getIntent())) {
			String attachUrl = getIntent().getStringExtra("url");
			// A blank extra gives url "". Otherwise fansid is appended first and imei second, for
			// example appendUrlParam(appendUrlParam(u, "fansid", id), "imei", imei).
			url = StringUtils.isBlank(attachUrl) ? "" : AppUtils.appendUrlParam(
					AppUtils.appendUrlParam(attachUrl, "fansid", UserSession.getCurrentUser().getFansid()),
					"imei", DeviceInfo2.getImei());
		} else {
			// Without the attach flag, url is whatever the extra holds, which is null if the extra
			// is absent.
			url = getIntent().getStringExtra("url");
		}
		// initViews must run before loadPage, because loadPage dereferences webView without
		// checking it.
		initViews();
		loadPage(url);
	}

	public final void initViews() {
		// danmu_view must exist in the layout, since onDestroy and onKeyDown call danmuView
		// without a null check.
		danmuView = (DanmuView) findViewById(R.id.danmu_view);
		webView = (WebView) findViewById(R.id.article_webview);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		progressBar.setVisibility(View.GONE);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setDownloadListener(new FileDownloadListener(this));
		webView.setWillNotDraw(false);
		setTitle(null);
	}

	/**
	 * 页面按钮点击方法
	 * 
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		// backButton and rightTextGroup come from WoBaseActivity. A tap on the right text calls
		// the page's own share() JavaScript function.
		if (view == backButton) {
			goBackOrExit();
		} else if (view == null) {
			webView.loadUrl(homeUrl);
		} else if (view == this.rightTextGroup) {// 分享
			webView.loadUrl("javascript:share()");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onDestroy() {
		// Danmu items are cleared before super.onDestroy, and the WebView is torn down afterwards.
		// Fields are set to null last, so any later use of webView throws. A failure in
		// deleteDatabase is only printed.
		danmuView.clearItems();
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
		pendingTitle = null;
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
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The first back press dismisses the current danmu item and consumes the event without
			// navigating. Only a later press reaches goBackOrExit.
			if(danmuView.hasCurrentItem()){
				danmuView.clearCurrentItem();
				return true;
			}
			goBackOrExit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * These static accessors expose private fields and methods to helper classes. The two setters
	 * return the value they assign.
	 */
	public static Runnable getTimeoutTask(WoBaseWebViewActivity activity) {
		return activity.timeoutTask;
	}

	public static String getHomeUrl(WoBaseWebViewActivity activity) {
		return activity.homeUrl;
	}

	public static void startUrlLoadThread(WoBaseWebViewActivity activity, String u) {
		new Thread(new UrlStatusChecker(activity, u)).start();
	}

	public static void goBackOrExitFor(WoBaseWebViewActivity activity) {
		activity.goBackOrExit();
	}

	public static boolean isTimedOut(WoBaseWebViewActivity activity) {
		return activity.timedOut;
	}

	public static String setHomeUrl(WoBaseWebViewActivity activity, String homeUrl) {
		return activity.homeUrl = homeUrl;
	}

	public static void onPageTimeout(WoBaseWebViewActivity activity) {
	}
	public static String getUrl(WoBaseWebViewActivity activity) {
		return activity.url;
	}
	public static void loadPageFor(WoBaseWebViewActivity activity, String url) {
		activity.loadPage(url);
	}
	public static boolean setTimedOut(WoBaseWebViewActivity activity, boolean value) {
		return activity.timedOut = value;
	}
	/**
	 * Assigned in initViews and protected so subclasses can use it.
	 */
	protected DanmuView danmuView;
	public static Handler getHandler(WoBaseWebViewActivity activity) {
		return activity.handler;
	}
}
