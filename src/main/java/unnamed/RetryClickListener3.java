package unnamed;

import android.view.View;

final class RetryClickListener3 implements View.OnClickListener {
	RetryClickListener3(TopicFragment topicFragment) {
		fragment = topicFragment;
	}

	private TopicFragment fragment;

	@Override
	public final void onClick(View v) {
		fragment.request.previousPage();
		fragment.loadMore();
	}
}
