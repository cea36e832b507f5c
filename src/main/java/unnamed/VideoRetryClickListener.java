/*
 * Retry button for the topic list: it steps the request back one page, then asks the fragment to
 * refresh.
 */
package unnamed;

import android.view.View;

final class VideoRetryClickListener implements View.OnClickListener {
	private TopicListFragment fragment;

	VideoRetryClickListener(TopicListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.request.previousPage();
		fragment.refresh();
	}
}
