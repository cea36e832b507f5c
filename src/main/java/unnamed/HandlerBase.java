/*
 * Base class for UiHandler whose constructor takes a Handler and stores nothing from it.
 */
package unnamed;

import android.os.Handler;

public class HandlerBase {
	public HandlerBase(Handler handler) {}
}
