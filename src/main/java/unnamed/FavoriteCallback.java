/*
 * Result listener for adding a favourite. It shows the panel's shared loading popup on start and
 * dismisses it on error or completion. Only completion sets favDone and refreshes the labels.
 */
package unnamed;

/**
 * 收藏
 * 
 */
final class FavoriteCallback implements SearchResultListener {
	private ArticleActionPanel owner;

	FavoriteCallback(ArticleActionPanel target) {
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
		// 状态设为已收藏
		owner.favDone = true;
		owner.updateActionLabels(owner.favDone, owner.zanDone);
		AppUtils.dismissLoading(owner.popupHelper);
	}
}
