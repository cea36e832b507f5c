/*
 * Requests the fragment's next page when the outer scroll view reaches its end, unless the footer
 * shows Reload.
 */
package unnamed;

final class BottomReachedListener implements ScrollEndListener {
	private FansRankFragment fragment;
	
	BottomReachedListener(FansRankFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onScrollEnd() {
		if(fragment.loadMoreController.state != PageState.Reload) {
			fragment.loadMore();
		}
	}
}
