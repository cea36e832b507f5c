/*
 * Posted to the main thread by errorReload. After a load error it clears loadError and steps back
 * from the error page; otherwise it reloads the current page.
 */
package unnamed;

final class ReloadRunnable implements Runnable{
    private WebViewFragment fragment;
    ReloadRunnable(WebViewFragment webviewfragment) {
        fragment = webviewfragment;
    }

    @Override
    public final void run() {
        if (fragment.loadError) {
            fragment.loadError = false;
            fragment.webView.goBack();
        } else {
            fragment.webView.reload();
        }
    }
}
