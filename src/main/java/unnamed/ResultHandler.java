/*
 * Handler bound to the given looper that delivers CallbackRunnable's messages to a LoadCallback. A
 * what of 5 goes to onError with the Exception from obj, a what of 4 goes to onSuccess with the
 * result, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 结果处理类
 */
public final class ResultHandler extends Handler {
	private LoadCallback callback;

	/**
	 * 结果处理器
	 * 
	 * @param callback
	 *            回调处理器
	 * @param mainLooper
	 *            消息队列
	 */
	public ResultHandler(LoadCallback callback, Looper mainLooper) {
		super(mainLooper);
		this.callback = callback;
	}

	@Override
	public final void handleMessage(final Message msg) {
		// 5：处理失败，4：处理成功
		if (msg.what == 5) {
			Exception ex = (Exception) msg.obj;
			this.callback.onError(ex);
		} else if (msg.what == 4) {
			this.callback.onSuccess(msg.obj);
		}
	}
}
