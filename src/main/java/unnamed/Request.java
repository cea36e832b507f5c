package unnamed;

/**
 * 通讯请求接口
 */
public interface Request {

	/**
	 * 请求地址
	 */
	String getUrl();

	/**
	 * 请求参数串 (name=value&...), 同时用作缓存的键
	 */
	String buildParams();

	/**
	 * 请求对象本身, 用于解析返回数据
	 */
	BaseRequest getRequest();

	/**
	 * 成功的返回数据是否写入缓存
	 */
	boolean isCacheable();
}
