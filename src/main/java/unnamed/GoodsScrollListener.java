/*
 * Passes each new top scroll position t of the goods scroll view to the fragment's
 * stateListener.onScroll, together with the fragment's offset, which is the itemSize given to
 * newInstance.
 */
package unnamed;

import com.telnonor.control.CustomScrollView;

final class GoodsScrollListener implements OnBoundsChangedListener {
    private GoodsFragment fragment;
    GoodsScrollListener(GoodsFragment goodsfragment) {
        fragment = goodsfragment;
    }

    @Override
    public final void onBoundsChanged(int l, int t, int oldl, int oldt) {
        ValueListener valuelistener = fragment.stateListener;
        CustomScrollView customscrollview = fragment.scrollView;
        valuelistener.onScroll(t, fragment.offset);
    }
}
