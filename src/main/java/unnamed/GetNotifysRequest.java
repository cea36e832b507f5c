/*
 * Requests one page of GetNotifysResult data for a fan id. The constructor fills fansId and the
 * inherited paging fields, buildParams emits fansid, pageno and pagesize, and the UTF-8 JSON reply
 * is parsed, or null is returned.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetNotifysResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class GetNotifysRequest extends BaseRequest implements Request {

	private String fansId = "";
	/**
	 * Arguments are fan id, page size, page number, so (id, 10, 2) asks for page 2 of 10.
	 */
	public GetNotifysRequest(String fId, int ps, int pg) {
		this.fansId = fId;
		pageSize = ps;
		pageNo = pg;
	}
	
	@Override
	public final String buildParams() {
		RequestParams r = new RequestParams();
		r.addParam("fansid", fansId);
		// No signed flag is set; the paging values use the true third argument while fansid does
		// not.
		r.addParam("pageno", pageNo, true);
		r.addParam("pagesize", pageSize, true);
		return r.build();
	}

	@Override
	protected BaseResult parseResponse(ByteArrayOutputStream response)
	{	
		try {
			String json = new String(response.toByteArray(), "utf-8");
			JsonParser parser = new JsonParser();
			return (BaseResult) parser.parse(json, GetNotifysResult.class);
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	@Override
	public final String getUrl()
	{
		return "http://203.0.113.1:8080/fansclient/notify/getnotifys.do";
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
