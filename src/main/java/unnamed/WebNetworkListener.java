/*
 * When connectivity returns, this recovers the fragment's web view at most once per REFRESH_TIME,
 * which is 3000 ms. From the bundled 404 page it goes back; otherwise it reloads, and the time of
 * the attempt is stored in lastReloadTime.
 */
package unnamed;

final class WebNetworkListener implements NetworkListener {
    private WebViewFragment fragment;
    WebNetworkListener(WebViewFragment webviewfragment) {
        fragment = webviewfragment;
    }

    @Override
    public final void onNetworkChanged(boolean available) {
        if (fragment.webView != null && available &&
                System.currentTimeMillis() - fragment.lastReloadTime > WebViewFragment.REFRESH_TIME) {
            if (fragment.webView.getUrl().equals("file:///android_asset/html/404.html")) {
                fragment.webView.goBack();
            } else {
                fragment.webView.reload();
            }
            fragment.lastReloadTime = System.currentTimeMillis();
        }
    }
}
