/*
 * Forwards the collection scroll view's vertical position to the fragment's state listener, tagged
 * with the tab index.
 */
package unnamed;

import com.telnonor.control.CustomScrollView;

final class ScrollViewChangedListener implements OnBoundsChangedListener {
	private MvCollectionFragment fragment;

	ScrollViewChangedListener(MvCollectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onBoundsChanged(int l, int t, int oldl, int oldt) {
		ValueListener stateListener = fragment.stateListener;
		CustomScrollView scrollView = fragment.scrollView;
		stateListener.onScroll(t, fragment.offset);
	}
}
