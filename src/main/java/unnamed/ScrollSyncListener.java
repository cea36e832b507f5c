/*
 * Whenever the scroll bounds change, forwards the scroll view's new top position, together with
 * the fragment's offset, to the fragment's stateListener.onScroll.
 */
package unnamed;

import com.telnonor.control.CustomScrollView;

final class ScrollSyncListener implements OnBoundsChangedListener {
    private NewsListFragment fragment;

    ScrollSyncListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBoundsChanged(int l, int t, int oldl, int oldt) {

        ValueListener v = fragment.stateListener;
        CustomScrollView s = fragment.scrollView;
        v.onScroll(t, fragment.offset);
    }
}
