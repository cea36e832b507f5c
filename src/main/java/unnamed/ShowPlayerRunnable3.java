/*
 * Does the same as ShowPlayerRunnable. Running it only makes the owner's config.coverLayout
 * VISIBLE.
 */
package unnamed;

import android.view.View;

public final class ShowPlayerRunnable3 implements Runnable {

	private ViewTaskDispatcher owner;

	public ShowPlayerRunnable3(ViewTaskDispatcher owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.config.coverLayout.setVisibility(View.VISIBLE);
	}

}
