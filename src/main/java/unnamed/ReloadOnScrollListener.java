/*
 * Loads the next collection page when the scroll view reaches its end, unless the reload view is
 * showing after a failure.
 */
package unnamed;

final class ReloadOnScrollListener implements ScrollEndListener {
	private MvCollectionFragment fragment;

	ReloadOnScrollListener(MvCollectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onScrollEnd() {
		if (fragment.stateLayout.state != PageState.Reload) {
			fragment.loadNextPage();
		}
	}
}
