/*
 * Reacts to a pending MyMessage action from the message screen by calling clearCommentToMe on the
 * MessageService singleton and then opening the comments-to-me screen. Any other action type is
 * ignored.
 */
package unnamed;

import android.content.Intent;

import com.telnonor.activity.MyMessageActivity;
import com.telnonor.activity.MyMessageCommentToMeActivity;
import com.telnonor.messageservice.MessageService;

public final class MyMessageCommentNavListener implements ActionCallback2 {
	private MyMessageActivity activity;

	public MyMessageCommentNavListener(MyMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(PendingAction type) {
		if (type == PendingAction.MyMessage) {
			MessageService.getInstance().clearCommentToMe();
			activity.startActivity(new Intent(activity, MyMessageCommentToMeActivity.class));
		}

	}

}
