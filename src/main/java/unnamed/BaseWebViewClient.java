/*
 * Drives page loading for a WoBaseWebViewActivity. onPageStarted sets the timed-out flag, blocks
 * network images and shows progress. onPageFinished clears the flag, unblocks images, hides
 * progress and removes the timeout task. Pages and link clicks both pass through
 * activity.checkUrl, and a rejected page sends the activity back or out. Load errors show a
 * bundled 404 page, and requests under one fixed content URL prefix are answered from the app's
 * assets.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telnonor.activity.WoBaseWebViewActivity;

import java.io.IOException;

public final class BaseWebViewClient extends WebViewClient {
    /** 使用BaseWebViewClient，则必须提供WoBaseWebViewActivity实例 */
    private WoBaseWebViewActivity activity;

    public BaseWebViewClient(WoBaseWebViewActivity activity) {
	this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
	// 设定页面处理超时与否的标志
	WoBaseWebViewActivity.setTimedOut(activity, false);
	activity.webView.getSettings().setBlockNetworkImage(false);
	activity.closeProgressDlg();
	// A page that fails checkUrl is left. A page that passes has its http(s) URL saved as the home
	// URL before the title is set and the timeout task removed.
	if (!activity.checkUrl(url)) {
	    WoBaseWebViewActivity.goBackOrExitFor(activity);
	} else {
	    if (url.startsWith("http")) {
		WoBaseWebViewActivity.setHomeUrl(activity, url);
	    }
	    activity.setTitle(activity.webView.getTitle()); // set the title of
							    // the page
	    WoBaseWebViewActivity.getHandler(activity).removeCallbacks(
		    WoBaseWebViewActivity.getTimeoutTask(activity));
	}
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
	// The flag stays true until onPageFinished or onReceivedError clears it. While it is true,
	// shouldOverrideUrlLoading ignores links.
	WoBaseWebViewActivity.setTimedOut(activity, true);
	// disable the picture loading
	activity.webView.getSettings().setBlockNetworkImage(true);
	activity.showProgressDlg();
	if (!activity.checkUrl(url)) {
	    WoBaseWebViewActivity.goBackOrExitFor(activity);
	} else {
	    if (url.startsWith("http")) {
		WoBaseWebViewActivity.setHomeUrl(activity, url);
	    }
	}
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description,
	    String failingUrl) {
	// 首先停止页面加载
	activity.webView.stopLoading();
	activity.webView.clearView();

	activity.goBackFlag = true;
	activity.closeProgressDlg();

	// home url
	if (failingUrl.startsWith("http")) {
	    WoBaseWebViewActivity.setHomeUrl(activity, failingUrl);
	}

	// local error page
	String errorUrl = "file:///android_asset/html/404.html";
	activity.webView.loadUrl(errorUrl);
	// The flag is cleared, then the activity's timeout handling runs for the failed page.
	WoBaseWebViewActivity.setTimedOut(activity, false);
	WoBaseWebViewActivity.onPageTimeout(activity);
    }

    /**
     *  将srcsonprovider的content URL映射为assets中的JavaScript文件
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
    	// The default response is kept when the URL does not match or the asset cannot be opened.
    	WebResourceResponse response = super.shouldInterceptRequest(view, url);
        if (url != null && url.contains("content://com.telnonor.contentprovider.srcsonprovider")) {
        	// Everything after the first occurrence of the prefix becomes the asset path. For
        	// example, the prefix followed by /js/a.js gives "/js/a.js", which is passed unchanged
        	// to the asset manager.
        	int beginI = url.indexOf("content://com.telnonor.contentprovider.srcsonprovider") + "content://com.telnonor.contentprovider.srcsonprovider".length();
        	int endI = url.length();
        	final String filePath = url.substring(beginI, endI);
        	try {
				response = new WebResourceResponse(
					"application/javascript", "UTF-8", activity.mContext.getAssets().open(filePath));
			} catch (IOException e) {
				// A missing asset only prints the stack trace, and the default response is
				// returned.
				e.printStackTrace();
			}
		}
        return response;
	}
    
    @Override
    public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
    	return super.shouldOverrideKeyEvent(view, event);
    }
    
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
	// This returns true in every case, so WebView never follows a link by itself. The link is
	// loaded here only when the timed-out flag is false and checkUrl accepts it, after the
	// activity's URL load thread is started.
	if (!WoBaseWebViewActivity.isTimedOut(activity) && activity.checkUrl(url)) {
	    WoBaseWebViewActivity.startUrlLoadThread(activity, url);
	    // 这里加载实际页面时，onPageStarted就被回调了
	    activity.webView.loadUrl(url);
	}
	return true;
    }
}
