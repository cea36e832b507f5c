/*
 * Retry click on the comments-to-me screen: it moves the request back one page before calling
 * loadMore, so the same page position is requested again.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.MyMessageCommentToMeActivity;

public final class MyMessageCommentClickListener implements View.OnClickListener {
	private MyMessageCommentToMeActivity activity;

	public MyMessageCommentClickListener(MyMessageCommentToMeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.getRequest().previousPage();
		activity.loadMore();
		
	}

}
