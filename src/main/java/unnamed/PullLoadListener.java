package unnamed;

final class PullLoadListener implements ScrollEndListener {
	PullLoadListener(TopicFragment topicFragment) {
		fragment = topicFragment;
	}

	private TopicFragment fragment;

	@Override
	public final void onScrollEnd() {
		if (fragment.loadingView.state != PageState.Reload) {
			fragment.loadMore();
		}
	}
}
