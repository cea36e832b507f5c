/*
 * Retry click on the replies-to-me screen: it moves the request back one page and then calls
 * loadMore, so the same page position is fetched again.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.MyMessageReplyToMeActivity;

public final class MyMessageReplyClickListener implements View.OnClickListener {
	private MyMessageReplyToMeActivity activity;

	public MyMessageReplyClickListener(MyMessageReplyToMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.getRequest().previousPage();
		activity.loadMore();

	}

}
