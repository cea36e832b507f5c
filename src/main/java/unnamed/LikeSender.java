/*
 * Shared sender that builds a CheckRequest from the current user's fans id and the given star id.
 * It runs the request on a RequestTask created once and reused. Results go through LikeCallback to
 * the StarFragmentListener set by setListener.
 */
package unnamed;

// 请求发送工具类
public final class LikeSender {

	// 单例实现
	private static LikeSender instance = null;

	StarFragmentListener listener = null; // 事件回调

	private CheckRequest request = null;
	private RequestTask sender = null;

	// 请求回调事件
	private RequestCallback2 callback = new LikeCallback(this);

	// 获取实例
	public static LikeSender getInstance() {
		if (instance == null) {
			instance = new LikeSender();
		}
		return instance;
	}

	public final void send(int starId) {
		if (sender == null) {
			sender = new RequestTask(callback);
		}
		request = new CheckRequest(UserSession.getCurrentUser().getFansid(),
				starId);
		sender.execute(request);
	}

	public final void setListener(StarFragmentListener listener) {
		this.listener = listener;
	}
}
