package unnamed;

/**
 * 接口配置
 */
public final class ApiConfig {

	/** 上传图片校验码的盐，与请求校验码使用同一个密钥 */
	public static String SIGN_KEY = AppConstants.keyOne;

}
