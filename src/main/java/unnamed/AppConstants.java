package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * 应用程序常量设定类
 */
public final class AppConstants {

	/** 根目录 */
	private static String rootDir = Environment.getExternalStorageDirectory() + File.separator + "wofans";

	/** 拍照目录 */
	public static final String takePhotoDir = rootDir + File.separator + "takephoto";

	/** 密钥一 */
	public static String keyOne = "YOUR_KEY_ONE";
	/** 请求校验码的盐，与密钥一相同 */
	public static String VALIDATE_SALT = keyOne;
	/** 密钥二 */
	public static String keyTwo = "YOUR_KEY_TWO";

	/** 默认id */
	public static String defaultId = "000000000";

}
