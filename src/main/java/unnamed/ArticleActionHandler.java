/*
 * Turns message codes into simulated clicks on the owning ArticleActionPanel's views, so a delayed
 * retry goes through the same click handling as a real tap.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class ArticleActionHandler extends Handler {
	private ArticleActionPanel owner;

	ArticleActionHandler(ArticleActionPanel articleActionPanel) {
		owner = articleActionPanel;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Codes 0 to 4 click the action row, join, fav, collect and share views in that order. Any
		// other code only reaches the base handler.
		switch (msg.what) {
			case 0 :
				owner.actionRow.performClick();
				break;
			case 1 :
				owner.joinIcon.performClick();
				break;
			case 2 :
				owner.favIcon.performClick();
				break;
			case 3 :
				owner.collectIcon.performClick();
				break;
			case 4 : 
				owner.shareIcon.performClick();
				break;
		}
		super.handleMessage(msg);
	}
}
