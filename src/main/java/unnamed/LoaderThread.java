/*
 * Background looper thread that creates the loader's uiHandler, then releases loaderReady so that
 * a waiting addTask can go on.
 */
package unnamed;

import android.os.Looper;

final class LoaderThread extends Thread {
	final ImageLoader2 owner;

	LoaderThread(ImageLoader2 imageLoader2) {
		super();
		owner = imageLoader2;
	}

	@Override
	public final void run() {
		Looper.prepare();
		owner.uiHandler = new LoaderHandler(this);
		owner.loaderReady.release();
		Looper.loop();
	}
}
