/*
 * Changes one profile field. buildParams sends the current user's fansid with the key and value,
 * all signed, to a fixed endpoint. parseResponse reads the UTF-8 body into a plain BaseResult.
 * Results are never cached.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 修改个人资料 (一项) 请求通讯类
 */
public final class ProfileUpdateRequest extends BaseRequest implements Request {

	/** 资料项: nickname, sex, birthday, area, fansaddress */
	public String key;

	public String value;

	public ProfileUpdateRequest(String key, String value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();
		// Set before the adds, so the two-argument addParam calls sign all three values, in the
		// order fansid, key, value.
		rp.signed = true;

		rp.addParam("fansid", UserSession.getCurrentUser().getFansid());
		rp.addParam("key", key);
		rp.addParam("value", value);

		return rp.build();
	}

	@Override
	protected final BaseResult parseResponse(ByteArrayOutputStream datas) {
		JsonParser<BaseResult> parser = new JsonParser<BaseResult>();
		try {
			return parser.parse(new String(datas.toByteArray(), "utf-8"), BaseResult.class);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public final String getUrl() {
		return "http://203.0.113.1:8080/fansclient/pc/updatefansinfo.do";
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
