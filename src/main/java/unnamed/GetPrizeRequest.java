/*
 * Requests a GetPrizeResult for a fan id, a device imei and a unid. buildParams signs the request
 * and emits fansid, imei and unid. parseResponse decodes the UTF-8 JSON reply and returns null if
 * decoding throws, and isCacheable reports false.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetPrizeResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class GetPrizeRequest extends BaseRequest implements Request
{
	private String fansId;
	private String imei;
	private String unid;
	
	/**
	 * Parameter order is imei, fansid, then the value stored as unid. This differs from the field
	 * order and from the query order fansid, imei, unid.
	 */
	public GetPrizeRequest(String imei, String fansid, String ipsmsTid) {
		this.fansId = fansid;
		this.imei = imei;
		this.unid = ipsmsTid;
	}
	
	public final String buildParams() {
		RequestParams r = new RequestParams();
		r.signed = true;
		r.addParam("fansid", this.fansId);
		r.addParam("imei", this.imei);
		r.addParam("unid", this.unid);
		return r.build();
	}

	@Override
	protected BaseResult parseResponse(ByteArrayOutputStream response)
	{	
		try {
			String json = new String(response.toByteArray(), "utf-8");
			JsonParser parser = new JsonParser();
			return (BaseResult) parser.parse(json, GetPrizeResult.class);
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	@Override
	public final String getUrl()
	{
		return "http://203.0.113.1:8080/fansclient/pc/getprize.do";
	}

	@Override
	public boolean isCacheable() {
		return false;
	}

	@Override
	public BaseRequest getRequest() {
		return this;
	}
}
