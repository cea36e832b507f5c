/*
 * Requests one page of all news, using only paging values, and decodes it as NewsListResult, the
 * same result type FollowNewsRequest uses. No fans id, IMEI or session value is sent.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.NewsListResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class AllNewsRequest extends BaseRequest implements Request {
	
	public AllNewsRequest(int pageSize, int pageNo){
		this.pageSize = pageSize;
		this.pageNo = pageNo;
	}

	@Override
	public final String buildParams() {

		// The parameter string contains only pagesize and then pageno. For example, pageSize 10
		// and pageNo 2 produce exactly those two entries.
		RequestParams rp = new RequestParams();
        
		rp.addParam("pagesize", pageSize);
		rp.addParam("pageno", pageNo);

		return rp.build();
	}

	@SuppressWarnings({"rawtypes" })
	@Override
	protected final BaseResult parseResponse(ByteArrayOutputStream datas) {

		JsonParser<BaseResult> parser = new JsonParser<BaseResult>();
		try {
			// A charset failure returns null, which callers must tell apart from an empty news
			// list.
			return parser.parse(new String(datas.toByteArray(), "utf-8"), NewsListResult.class);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}


	@Override
	public final String getUrl() {
		return "http://203.0.113.10:8080/fansclient/news/allnews.do";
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
