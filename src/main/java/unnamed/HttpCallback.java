package unnamed;

import cn.com.wo.http.result.BaseResult;

/**
 * 通讯请求回调, 全部在主线程调用.
 * 顺序: onStart, 然后 onSuccess 或 onFailure, 然后 onFinish;
 * 请求被取消时: onStart, onCancel, onFinish (不再有 onSuccess 或 onFailure).
 */
public interface HttpCallback {

	/**
	 * 请求开始, 在网络请求之前调用
	 */
	void onStart();

	/**
	 * 请求成功 (result.requestSuccess() 为 true)
	 */
	void onSuccess(BaseResult result);

	/**
	 * 请求失败: 服务器返回的 resultcode 和 resultmsg, 或本地的错误码和提示
	 */
	void onFailure(String code, String msg);

	/**
	 * 请求被取消
	 */
	default void onCancel() {
	}

	/**
	 * 请求结束, 无论结果如何都调用
	 */
	default void onFinish() {
	}
}
