/*
 * Requests a GetNewNotifyCountResult for this device and a fan id. buildParams signs the request
 * and sends imei from DeviceInfo2 plus fansid. The UTF-8 JSON reply is parsed, with null returned
 * on a decode failure.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetNewNotifyCountResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class GetNewNotifyCountRequest extends BaseRequest implements Request
{
	/**
	 * Public and mutable; the constructor overwrites the default, possibly with null.
	 */
	public String fansId = "";
	public GetNewNotifyCountRequest(String fid) {
		this.fansId = fid;
	}
	
	@Override
	public final String buildParams() {
		RequestParams r = new RequestParams();
		r.signed = true;
		r.addParam("imei", DeviceInfo2.getImei());
		// Null is replaced by an empty string and written back to the field, so later builds send
		// the empty string too.
		fansId = (fansId==null) ? "" : fansId;
		r.addParam("fansid", fansId);
		return r.build();
	}

	@Override
	protected BaseResult parseResponse(ByteArrayOutputStream response)
	{	
		try {
			String json = new String(response.toByteArray(), "utf-8");
			JsonParser parser = new JsonParser();
			return (BaseResult) parser.parse(json, GetNewNotifyCountResult.class);
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	@Override
	public final String getUrl()
	{
		return "http://203.0.113.1:8080/fansclient/notify/getnewnotifycount.do";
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
