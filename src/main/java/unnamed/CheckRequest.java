/*
 * Sends a signed check for a fans id and qzId to the qz check endpoint and decodes the reply as
 * CheckResult.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.CheckResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class CheckRequest extends BaseRequest implements Request{

	private String fansId;
	
	private int qzId;

	public CheckRequest(String fansId,int qzId) {
		this.fansId = fansId;
		this.qzId = qzId;
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();
		// The signed flag is set before either parameter is added. Then fansid and qzid are added
		// with the two-argument form, in that order.
		rp.signed = true;

		rp.addParam("fansid", fansId);
		rp.addParam("qzid", qzId);
		
		return rp.build();

	}

	@SuppressWarnings({ "rawtypes" })
	@Override
	protected final BaseResult parseResponse(ByteArrayOutputStream datas) {
		
		JsonParser<BaseResult> parser = new JsonParser<BaseResult>();
		try {
			// Maps the JSON onto CheckResult. If the UTF-8 decoding step throws, the method
			// returns null.
			return parser.parse(new String(datas.toByteArray(),"utf-8"),CheckResult.class);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}		
	}

	@Override
	public final String getUrl() {
		return "http://203.0.113.10:8080/fansclient/qz/check.do";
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
