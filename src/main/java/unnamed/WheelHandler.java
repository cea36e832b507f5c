/*
 * Maps the wheel tasks' message codes to actions on the handler's thread: 3000 selects the item,
 * 2000 starts a fling smooth scroll, and 1000 redraws.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.telnonor.timewheelview.WheelView;

public final class WheelHandler extends Handler {
	private WheelView wheel;

	public WheelHandler(WheelView wheel) {
		this.wheel = wheel;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 3000:
				wheel.onItemSelected();
				break;
			case 2000:
				wheel.smoothScroll(TouchAction.FLING);
				break;
			case 1000:
				wheel.invalidate();
				break;
		}
	}

}
