/*
 * Retry click for the message list that rewinds the request by one page before calling loadMore,
 * so the earlier page is requested again.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.MyMessageActivity;

public final class MyMessageRetryClickListener implements View.OnClickListener {
	private MyMessageActivity activity;

	public MyMessageRetryClickListener(MyMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.getRequest().previousPage();
		activity.loadMore();
		
		
	}

}
