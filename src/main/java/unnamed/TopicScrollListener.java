/*
 * Passes each new top scroll position t of the topic scroll view to the fragment's
 * stateListener.onScroll, together with the fragment's offset.
 */
package unnamed;

final class TopicScrollListener implements OnBoundsChangedListener {
    private TopicListFragment fragment;
    TopicScrollListener(TopicListFragment topiclistfragment) {
        fragment = topiclistfragment;
    }

    @Override
    public final void onBoundsChanged(int l, int t, int oldl, int oldt) {
        ValueListener valuelistener = fragment.stateListener;
        TopicListFragment.getScrollView(fragment);
        valuelistener.onScroll(t, fragment.offset);
    }
}
