/*
 * When run, sets the coverLayout in the owner dispatcher's config to VISIBLE. It holds no other
 * state.
 */
package unnamed;

import android.view.View;

public final class ShowPlayerRunnable implements Runnable {

	private ViewTaskDispatcher owner;

	public ShowPlayerRunnable(ViewTaskDispatcher owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.config.coverLayout.setVisibility(View.VISIBLE);
	}
}
