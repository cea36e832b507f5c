/*
 * Sends a HEAD request to the URL and, on a 404 status only, posts PAGE404 to the activity's
 * handler.
 */
package unnamed;

import com.telnonor.activity.WoBaseWebViewActivity;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 启动线程来检测URL页面的状态，如果是404，则发送的404 Message
 *
 */
public final class UrlStatusChecker implements Runnable {
    private WoBaseWebViewActivity activity;
    private String url;

    public UrlStatusChecker(WoBaseWebViewActivity activity, String url) {
	this.url = url;
	this.activity = activity;
    }

    @Override
    public final void run() {
	// statusCode stays -1 when building or sending the request throws, because exceptions are
	// caught here, so no message is sent.
	int statusCode = -1;
	try {
	    HttpHead httpHead = new HttpHead(url);
	    HttpClient httpClient = new DefaultHttpClient();
	    HttpResponse httpResponse = httpClient.execute(httpHead);
	    statusCode = httpResponse.getStatusLine().getStatusCode();
	} catch (Exception e) {
	    // do nothing.
	}
	
	if (statusCode == 404) {
	    WoBaseWebViewActivity.getHandler(activity).sendEmptyMessage(WoBaseWebViewActivity.PAGE404);
	}
    }
}
