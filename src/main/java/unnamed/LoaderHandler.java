/*
 * Runs on LoaderThread's looper: each message submits one queued task to the pool, then blocks
 * until a threadSlots permit is free.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class LoaderHandler extends Handler {
	private LoaderThread loaderThread = null;

	LoaderHandler(LoaderThread loaderThread) {
		this.loaderThread = loaderThread;
	}

	@Override
	public final void handleMessage(Message msg) {
		// 线程池去取出一个任务进行执行
		loaderThread.owner.threadPool
				.execute(loaderThread.owner.takeTask());
		try {
			loaderThread.owner.threadSlots.acquire();
		} catch (InterruptedException e) {
		}
	}
}
