/*
 * Tracks one like request for ArticleActionPanel. It shows the panel's loading dialog at start and
 * hides it on error or completion. On completion it also tells the web page through a javascript:
 * URL.
 */
package unnamed;

final class ZanCallback implements SearchResultListener {
	private ArticleActionPanel owner;
	private int zanType;

	ZanCallback(ArticleActionPanel articleActionPanel, int type) {
		owner = articleActionPanel;
		zanType = type;
	}

	@Override
	public final void onRequestStart() {
		owner.popupHelper = AppUtils.showLoading(owner.context, owner.popupHelper);
	}

	@Override
	public final void onRequestError(String error) {
		AppUtils.dismissLoading(owner.popupHelper);
	}

	@Override
	public final void onRequestComplete() {
		// A favoriteFlag of 0 sets zanDone, refreshes the icons and runs addArticleZan(). Any
		// other flag runs addZan(1,zanType), so zanType 2 gives addZan(1,2).
		if (owner.favoriteFlag == 0) {
			owner.zanDone = true;
			owner.updateActionLabels(owner.favDone, owner.zanDone);
			StringBuffer url = new StringBuffer();
			url.append("javascript:addArticleZan()");
			owner.webView.loadUrl(url.toString());
		} else {
			StringBuffer url = new StringBuffer();
			url.append("javascript:addZan(");
			url.append("1").append(",").append(zanType).append(")");
			owner.webView.loadUrl(url.toString());
		}
		AppUtils.dismissLoading(owner.popupHelper);
	}
}
