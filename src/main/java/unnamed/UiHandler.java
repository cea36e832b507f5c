package unnamed;

import android.os.Handler;

/**
 * UI消息执行处理
 */
public final class UiHandler extends HandlerBase {

	/**
	 * UI消息执行处理
	 * 
	 * @param handler 消息处理器
	 */
	public UiHandler(Handler handler) {
		// The base constructor ignores the handler, so nothing is kept.
		super(handler);
	}
}
