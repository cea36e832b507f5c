/*
 * Result listener for removing a favourite, shaped like FavoriteCallback: the shared loading popup
 * is shown on start and dismissed on error or completion, and only completion clears favDone and
 * refreshes the labels.
 */
package unnamed;

/**
 * 取消收藏
 * 
 */
final class UnfavoriteCallback implements SearchResultListener {
	private ArticleActionPanel owner;

	UnfavoriteCallback(ArticleActionPanel target) {
		this.owner = target;
	}

	@Override
	public void onRequestStart() {
		owner.popupHelper = AppUtils.showLoading(owner.context, owner.popupHelper);
	}

	@Override
	public void onRequestError(String failure) {
		ToastUtils.show(owner.context, failure, false);
		AppUtils.dismissLoading(owner.popupHelper);
	}

	@Override
	public void onRequestComplete() {
		// reset ui
		owner.favDone = false;
		owner.updateActionLabels(owner.favDone, owner.zanDone);
		AppUtils.dismissLoading(owner.popupHelper);
	}
}
