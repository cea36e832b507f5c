/*
 * Runs a LoadCallback's compute step on whatever thread executes it and posts the outcome to the
 * given Handler. Message 4 carries the result and message 5 carries the thrown Exception, matching
 * the codes that ResultHandler dispatches.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 回调运行类
 * 
 */
public final class CallbackRunnable implements Runnable {

	private LoadCallback callback;
	private UiHandler uiHandler;
	private Handler handler;

	public CallbackRunnable(LoadCallback callback,
			UiHandler uiHandler, Handler handler) {
		this.callback = callback; // 回调处理对象
		this.uiHandler = uiHandler;
		this.handler = handler; // 用于将结果发送给调用线程
	}

	@Override
	public final void run() {
		try {
			try {
				// 首先处理回调对象来获取结果，然后才发送消息通知调用者
				Object result = this.callback.compute(); // 调用实际的处理流程
				Message msg = this.handler.obtainMessage(
						4, result); // 创建消息对象，并传递结果
				this.handler.sendMessage(msg); // 发送消息对象，告知UI显示结果
			} catch (Exception e) {
				e.printStackTrace();
				// Only Exceptions reach this branch, so an Error thrown by compute propagates
				// without posting a message.
				Message msg = this.handler.obtainMessage(
						5, e);
				this.handler.sendMessage(msg);
			}
		} finally {
		}
	}
}
