/*
 * Shared sender that packs the fans id, like count, star id, content type and content id into a
 * LikeRequest. It runs the request on a RequestTask created on the first send and reused
 * afterwards. ReportCallback passes the results to the SearchResultListener given to setListener.
 */
package unnamed;

// 请求发送工具类
public final class ReportSender {

	// 单例实现
	private static ReportSender instance = null;

	SearchResultListener listener = null; // 事件回调

	private LikeRequest request = null;
	private RequestTask sender = null;

	// 请求回调事件
	private RequestCallback2 callback = new ReportCallback(this);

	// 获取实例
	public static ReportSender getInstance() {
		if (instance == null) {
			instance = new ReportSender();
		}
		return instance;
	}

	public final void setListener(SearchResultListener listener) {
		this.listener = listener;
	}

	public final void send(String fansId, int likeCount, int starId,
			int contentType, int contentId) {
		if (sender == null) {
			sender = new RequestTask(callback);
		}
		request = new LikeRequest(fansId, likeCount, starId, contentType, contentId);
		sender.execute(request);
	}

}
