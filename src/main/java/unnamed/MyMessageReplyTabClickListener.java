/*
 * Handles clicks on the replies-to-me screen's title, empty view and two tabs by showing or hiding
 * its empty layout. The title shows the layout, while the empty view and both tabs hide it. Only
 * the right tab also opens the comments-to-me screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telnonor.activity.MyMessageCommentToMeActivity;
import com.telnonor.activity.MyMessageReplyToMeActivity;

public final class MyMessageReplyTabClickListener implements View.OnClickListener {
	private MyMessageReplyToMeActivity activity;

	public MyMessageReplyTabClickListener(MyMessageReplyToMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Views are compared by identity, so any other view falls through every branch and does
		// nothing.
		if (view == activity.titleText) {
			activity.getEmptyLayout().setVisibility(View.VISIBLE);
		} else if (view == activity.getEmptyView()) {
			activity.getEmptyLayout().setVisibility(View.GONE);
		} else if (view == activity.getLeftTab()) {
			activity.getEmptyLayout().setVisibility(View.GONE);
		} else if (view == activity.getRightTab()) {
			activity.getEmptyLayout().setVisibility(View.GONE);
			activity.startActivity(new Intent(activity.mContext, MyMessageCommentToMeActivity.class));

		}

	}

}
