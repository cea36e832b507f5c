/*
 * Builds a URL-encoded form string in call order. Alongside it, it joins the raw, unencoded values
 * of signed parameters. build signs that joined text plus a salt through AppUtils.sign and appends
 * the result as validatecode.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 请求参数生成器.
 * paramBuffer 收集全部参数 name=value&, valueBuffer 按加入顺序收集参与签名的原始值;
 * 有签名值时 build() 追加 validatecode.
 */
public final class RequestParams {

	/** 两个参数的 addParam 是否参与签名 */
	public boolean signed = false;

	/** 参数缓冲区 */
	public StringBuffer paramBuffer = new StringBuffer();

	/** 签名值缓冲区 */
	public StringBuffer valueBuffer = new StringBuffer();

	public final void addParam(String name, String value) {
		addParam(name, value, signed);
	}

	public final void addParam(String name, int value) {
		addParam(name, String.valueOf(value), signed);
	}

	public final void addParam(String name, int value, boolean sign) {
		addParam(name, String.valueOf(value), sign);
	}

	/**
	 * 加入参数, null 按空串处理.
	 * 
	 * @param sign
	 *            参数值是否参与签名
	 */
	public final void addParam(String name, String value, boolean sign) {
		// null is sent as empty, and an empty signed value adds nothing to the signature text.
		if (value == null) {
			value = "";
		}
		paramBuffer.append(name).append("=").append(encode(value)).append("&");
		if (sign) {
			// The raw value, not its encoded form, is signed, in the order the params were added.
			valueBuffer.append(value);
		}
	}

	/**
	 * 生成参数串, 有签名值时以 validatecode 结尾.
	 */
	public final String build() {
		// Works on a copy, so the buffers are unchanged and build can be called again.
		StringBuffer sb = new StringBuffer(paramBuffer);
		// Example: signed a="x y" and unsigned b="1" leave "a=x+y&b=1&" and "x y", giving
		// "a=x+y&b=1&validatecode=…". With no signed text, or only empty signed values, the
		// trailing & is cut, giving "a=x+y&b=1".
		if (valueBuffer.length() > 0) {
			sb.append("validatecode=").append(
					AppUtils.sign(valueBuffer.toString() + AppConstants.VALIDATE_SALT));
		} else if (sb.length() > 0 && sb.charAt(sb.length() - 1) == '&') {
			sb.setLength(sb.length() - 1);
		}
		return sb.toString();
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "utf-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
}
