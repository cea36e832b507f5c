/*
 * Shared sender that builds a LuckyLogRequest from the fans id, cell number, user name, win flag
 * and prize id. It runs the request on a RequestTask created once and reused. RequestCallback
 * turns the outcomes into calls on the PageRefreshListener given to setListener.
 */
package unnamed;

// 请求发送工具类
public final class RequestSender {

	// 单例实现
	private static RequestSender instance = null;

	PageRefreshListener listener = null; // 事件回调

	private LuckyLogRequest request = null;
	private RequestTask sender = null;

	// 请求回调事件
	private RequestCallback2 callback = new RequestCallback(this);

	// 获取实例
	public static RequestSender getInstance() {
		if (instance == null) {
			instance = new RequestSender();
		}
		return instance;
	}

	public final void setListener(PageRefreshListener listener) {
		this.listener = listener;
	}

	public final void send(String fansId, String cellNum, String userName,
			int isWin, String prizeId) {
		if (sender == null) {
			sender = new RequestTask(callback);
		}
		request = new LuckyLogRequest(fansId, cellNum, userName, isWin, prizeId);
		sender.execute(request);
	}

}
