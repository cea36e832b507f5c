/*
 * Shared sender that builds a DeleteCollectionDetailRequest from the content id, type and flag it
 * is given. It runs the request on a RequestTask created on the first send and reused afterwards.
 * Progress reaches the listener set by setListener through FeedbackCallback.
 */
package unnamed;

// 请求发送工具类
public final class FeedbackSender {

	// 单例实现
	private static FeedbackSender instance = null;

	SearchResultListener listener = null; // 事件回调

	private DeleteCollectionDetailRequest request = null;
	private RequestTask sender = null;

	// 请求回调事件
	private RequestCallback2 callback = new FeedbackCallback(this);

	// 获取实例
	public static FeedbackSender getInstance() {
		if (instance == null) {
			instance = new FeedbackSender();
		}
		return instance;
	}

	public final void setListener(SearchResultListener listener) {
		this.listener = listener;
	}

	public final void send(String colContentId, int colType, int isColl) {
		if (sender == null) {
			sender = new RequestTask(callback);
		}
		request = new DeleteCollectionDetailRequest(colContentId, colType, isColl);
		sender.execute(request);
	}

}
