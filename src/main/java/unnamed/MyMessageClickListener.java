/*
 * Retry click for the message list: it steps the request back one page and then calls loadMore, so
 * the earlier page is requested again.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.MyMessageActivity;

public final class MyMessageClickListener implements View.OnClickListener {
	private MyMessageActivity activity;

	public MyMessageClickListener(MyMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.getRequest().previousPage();
		activity.loadMore();
		
	}

}
