/*
 * Requests GetMyCountResult data for the current session user. buildParams reads the fan id from
 * UserSession at build time, and parseResponse parses the UTF-8 JSON reply or returns null.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetMyCountResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class GetMyCountRequest extends BaseRequest implements Request
{
	@Override
	public final String buildParams() {
		RequestParams r = new RequestParams();
		// The fan id is fetched when buildParams runs, not at construction, so it reflects
		// whichever user is current then; no signed flag is set.
		r.addParam("fansid", UserSession.getCurrentUser().getFansid(), true);
		return r.build();
	}

	@Override
	protected BaseResult parseResponse(ByteArrayOutputStream response)
	{	
		try {
			String json = new String(response.toByteArray(), "utf-8");
			JsonParser parser = new JsonParser();
			return (BaseResult) parser.parse(json, GetMyCountResult.class);
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	@Override
	public final String getUrl()
	{
		return "http://203.0.113.1:8080/fansclient/pc/getmycount.do";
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
