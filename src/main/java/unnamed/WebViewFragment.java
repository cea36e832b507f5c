/*
 * Hosts a WebView showing a fixed shop search page, with JavaScript enabled and this fragment
 * exposed to page scripts as "wofans". createViews inflates the layout, registers networkListener
 * with NetworkChangedReceiver, installs WebViewClientImpl and WebChromeClientImpl, and loads the
 * page. networkListener is removed again in onDestroy. Recovery uses loadError and lastReloadTime,
 * which are shared with the helper classes. A load error swaps in a local 404 page, and a script
 * calling errorReload, or a network change, then goes back or reloads.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lenovocw.common.apn.NetworkChangedReceiver;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;

public final class WebViewFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The minimum gap in milliseconds between reloads triggered by network changes: 3 * 1000 =
     * 3000.
     */
    public static final long REFRESH_TIME = 3 * 1000L;
    Context context;
    WebView webView;
    private NetworkListener networkListener;
    private Handler handler;

    /**
     * Set by WebViewClientImpl when a load fails and cleared by ReloadRunnable after it steps
     * back.
     */
    protected boolean loadError;

    /**
     * Whether the last load finished; onResume reloads while it is false.
     */
    boolean completed;

    private String url = "https://shop.example/search.htm?search=y";

    /**
     * Starting at 0, the first network change after creation always passes the 3000 ms check.
     */
    long lastReloadTime ;

    public static WebViewFragment getInstance(String title) {
        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.title = title;
        return webViewFragment;
    }

    public WebViewFragment() {
        lastReloadTime = 0L;
        networkListener = new WebNetworkListener(this);
        handler = new Handler();
        loadError = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
    @Override
    public View createViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        rootView = inflater.inflate(R.layout.webview_base_layout, container, false);

        NetworkChangedReceiver.getInstance().addListener(networkListener);

        webView= (WebView) rootView.findViewById(R.id.info_web_view);
        String url = this.url;
        webView.setDownloadListener(new FileDownloadListener(context));

        HttpHost proxy = null;

        // Some WAP-type network names get a fixed proxy host and port, and other networks get
        // none.
        String netType = AppUtils.getNetworkType(context);
        if (netType.equals("ctwap")) {
            proxy = new HttpHost("10.0.0.200", 80);
        } else if (netType.equals("cmwap")) {
            proxy = new HttpHost("10.0.0.172", 80);
        } else if (netType.equals("3gwap")) {
            proxy = new HttpHost("10.0.0.172", 9201);
        }
        if(proxy!=null){
            BasicHttpParams params = new BasicHttpParams();
            HttpClient httpClientDefaultHttpClient = new DefaultHttpClient(params);
            httpClientDefaultHttpClient.getParams().setParameter("http.route.default-proxy", proxy);
        }else{
            BasicHttpParams params = new BasicHttpParams();
            HttpClient httpclient = new DefaultHttpClient(params);
            httpclient.getParams().removeParameter("http.route.default-proxy");
        }

        // Pages are always fetched without the cache. Images start unblocked, and
        // WebViewClientImpl toggles them on each page load.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setBlockNetworkImage(false);

        webView.setWebViewClient(new WebViewClientImpl(this));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Only methods marked @JavascriptInterface, here errorReload, can be called from the page
        // on API 17 and later.
        webView.addJavascriptInterface(this, "wofans");

        webSettings.setPluginState(WebSettings.PluginState.ON);

        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setWebChromeClient(new WebChromeClientImpl(this));
        try {
            // A failure to start the load is only logged, so the view is still returned.
            webView.loadUrl(url);
        } catch (Exception e) {
            Log.v("Tag", "webview catch exception ");
        }
        return rootView;
    }

    /**
     * JavaScript interface calls arrive on a WebView background thread. ReloadRunnable is
     * therefore posted to the handler, which runs it on the looper of the thread that built this
     * fragment.
     */
    @JavascriptInterface
    public void errorReload() {
        ReloadRunnable reloadRunnable = new ReloadRunnable(this);
        handler.post(reloadRunnable);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        NetworkChangedReceiver.getInstance().removeListener(networkListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The current load is stopped and restarted only when completed is false. The flag is then
        // reset, so the next resume reloads again unless completed is set true in between.
        if (webView != null && !completed) {
            webView.stopLoading();
            webView.reload();
        }
        completed = false;
        super.onResume();
    }

    /**
     * Navigates back to the start search page, if the view has been created.
     */
    public void onToHome() {
        if (webView != null)
            webView.loadUrl(url);
    }

}
