package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 字符串工具类
 */
public final class StringUtils {

	/**
	 * url编码
	 * 
	 * @param {String} url 编码字符串
	 * @return {String} 编码后的字符串
	 */
	public static String urlEncode(String url) {
		// Null, empty or whitespace-only input yields an empty string without encoding.
		if (isBlank(url)) {
			url = "";
		} else {
			try {
				// Form encoding: spaces become '+'. On failure the input is returned unchanged.
				url = URLEncoder.encode(url, "utf-8");
			} catch (final UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return url;
	}

	/**
	 * 创建新的空字符串缓冲区对象
	 * 
	 * @return {StringBuffer} 字符串缓冲区
	 */
	public static StringBuffer newBuffer() {
		return new StringBuffer();
	}

	/**
	 * 创建新的空字符串缓冲区对象
	 * 
	 * @return {StringBuffer} 字符串缓冲区
	 */
	public static StringBuffer newBuffer(int length) {
		return new StringBuffer(length);
	}

	/**
	 * 检测字符串是否为空
	 * 
	 * @param {String} value 字符串
	 * @return {boolean} true or false
	 */
	public static boolean isBlank(String value) {
		// Strings made only of whitespace also count as blank.
		return value == null || value == "" || value.trim().equals("");
	}

	public static boolean isEmpty(String value) {
		return isBlank(value);
	}

}
