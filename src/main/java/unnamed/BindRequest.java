/*
 * Sends a fans id, bind type, bind code and check code to the bind endpoint and decodes the reply
 * as a plain BaseResult. No signed flag is set. All four values go through the flagged addParam
 * form with true.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class BindRequest extends BaseRequest implements Request {

	private String fansId;

	private String bindType;

	/**
	 * Public, unlike the other three fields, so callers can read the bind code back from the
	 * request.
	 */
	public String bindCode;

	private String checkCode;

	public BindRequest(String fansId, String bindType, String bindCode, String checkCode) {
		// The empty-string defaults are replaced straight away by the arguments, so null arguments
		// still leave null fields.
		this.fansId = "";
		this.bindType = "";
		this.bindCode = "";
		this.checkCode = "";
		this.fansId = fansId;
		this.bindType = bindType;
		this.bindCode = bindCode;
		this.checkCode = checkCode;
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();

		// The order is fansid, bindtype, bindcode, checkcode, and each call passes true.
		rp.addParam("fansid", this.fansId, true);
		rp.addParam("bindtype", this.bindType, true);
		rp.addParam("bindcode", this.bindCode, true);
		rp.addParam("checkcode", this.checkCode, true);

		return rp.build();
	}

	@SuppressWarnings("rawtypes")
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
		return "http://203.0.113.10:8080/fansclient/login/bind.do";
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
