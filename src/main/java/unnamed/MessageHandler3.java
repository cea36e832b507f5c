/*
 * Handler that sets commentEnabled on the panel back to true when message 1 arrives; other codes
 * are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class MessageHandler3 extends Handler {
	private ArticleActionPanel owner;

	MessageHandler3(ArticleActionPanel target) {
		this.owner = target;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			owner.commentEnabled = true;
		}
	}
}
