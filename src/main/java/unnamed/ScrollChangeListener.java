/*
 * Forwards the scroll view's new top position, together with the fragment's offset, to the state
 * listener's onScroll.
 */
package unnamed;

final class ScrollChangeListener implements OnBoundsChangedListener {
	private FansRankFragment fragment;
	
	ScrollChangeListener(FansRankFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onBoundsChanged(int l, int t, int oldl, int oldt) {
		fragment.stateListener.onScroll(t, fragment.offset);
	}
}
