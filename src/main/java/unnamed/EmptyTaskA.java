/*
 * Runnable whose constructor ignores the given activity and whose run does nothing.
 */
package unnamed;

import com.telnonor.activity.DetailWebViewActivity;

/**
 * 不执行任何操作的Runnable
 */
public final class EmptyTaskA implements Runnable {
	public EmptyTaskA(DetailWebViewActivity activity) {
	}

	@Override
	public final void run() {
	}
}
