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

	/**
	 * The title shows the empty layout and every other handled view hides it. The right tab also
	 * opens the comment screen; the left tab only hides the layout.
	 */
	@Override
	public void onClick(View view) {
		if (view == activity.titleText) {
			MyMessageReplyToMeActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
		} else if (view == MyMessageReplyToMeActivity.getEmptyView(activity)) {
			MyMessageReplyToMeActivity.getEmptyLayout(activity).setVisibility(View.GONE);
		} else if (view == MyMessageReplyToMeActivity.getLeftTab(activity)) {
			MyMessageReplyToMeActivity.getEmptyLayout(activity).setVisibility(View.GONE);
		} else if (view == MyMessageReplyToMeActivity.getRightTab(activity)) {
			MyMessageReplyToMeActivity.getEmptyLayout(activity).setVisibility(View.GONE);
			activity.startActivity(new Intent(activity.mContext, MyMessageCommentToMeActivity.class));

		}

	}

}
