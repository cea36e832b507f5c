/*
 * Calls TopicListFragment.refresh, which loads the next topic page, each time the scroll view
 * reports its end, unless stateHelper's state is PageState.Reload.
 */
package unnamed;

final class TopicLoadMoreListener implements ScrollEndListener {
    private TopicListFragment fragment;
    TopicLoadMoreListener(TopicListFragment topiclistfragment) {
        fragment = topiclistfragment;
    }

    @Override
    public final void onScrollEnd() {
        if (fragment.stateHelper.state != PageState.Reload)
            fragment.refresh();
    }
}
