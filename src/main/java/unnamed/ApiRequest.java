/*
 * Version-check request that sends the current versioncode as its only parameter. It reads the
 * UTF-8 JSON reply with VersionResult as the target class and hands it back as a BaseResult. The
 * request is never cached.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.VersionResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 版本检查请求通讯类
 */
public final class ApiRequest extends BaseRequest implements Request {

	/** 当前版本号 */
	private int versionCode;

	public ApiRequest(int versionCode) {
		this.versionCode = versionCode;
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();

		// The int value goes in as it is, with no conversion here.
		rp.addParam("versioncode", versionCode);

		return rp.build();
	}

	@Override
	protected final BaseResult parseResponse(ByteArrayOutputStream datas) {
		JsonParser<BaseResult> parser = new JsonParser<BaseResult>();
		try {
			return parser.parse(new String(datas.toByteArray(), "utf-8"), VersionResult.class);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public final String getUrl() {
		return "http://203.0.113.1:8080/fansclient/login/checkversion.do";
	}

	@Override
	public final BaseRequest getRequest() {
		return this;
	}

	@Override
	public final boolean isCacheable() {
		return false;
	}
}
