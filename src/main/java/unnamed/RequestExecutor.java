/*
 * RequestTask subclass whose executeUpload is the multipart execute under another name.
 */
package unnamed;

import java.util.List;

/**
 * 通讯任务, 另有上传入口.
 */
public class RequestExecutor extends RequestTask {

	public RequestExecutor(HttpCallback callback) {
		super(callback);
	}

	/**
	 * 上传 (multipart) 请求
	 */
	public final void executeUpload(Request request, List<RequestParam> params) {
		execute(request, params);
	}
}
