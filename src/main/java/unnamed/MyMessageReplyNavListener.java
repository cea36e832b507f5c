/*
 * Reacts to a pending MyMessage action from the message screen by calling clearReplyToMe on the
 * MessageService singleton and then opening the replies-to-me screen. Any other action type is
 * ignored.
 */
package unnamed;

import android.content.Intent;

import com.telnonor.activity.MyMessageActivity;
import com.telnonor.activity.MyMessageReplyToMeActivity;
import com.telnonor.messageservice.MessageService;

public final class MyMessageReplyNavListener implements ActionCallback2 {
	private MyMessageActivity activity;

	public MyMessageReplyNavListener(MyMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(PendingAction type) {
		if (type == PendingAction.MyMessage) {
			MessageService.getInstance().clearReplyToMe();
			activity.startActivity(new Intent(activity, MyMessageReplyToMeActivity.class));
		}

	}

}
