/*
 * Passes messages posted for one item to that item's listener; only message 102 with a listener
 * set does anything, and every other message is dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.telnonor.danmu.DanmuItemView;

/**
 * Handler of one DanmuItemView. Message 102 means the item has left the view (or its still time is
 * over), and its listener removes it.
 */
public final class DanmuItemHandler extends Handler {
	private DanmuItemView item;

	public DanmuItemHandler(DanmuItemView item) {
		this.item = item;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 102 && item.getListener() != null) {
			item.getListener().onExit();
		}
	}
}
