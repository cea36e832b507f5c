/*
 * Describes the danmu list request for the shared BaseRequest code: the fixed URL, form parameters
 * built from content id, content type and paging, and parsing of the UTF-8 JSON body into
 * TMListResult. isCacheable returns false, so every page is fetched fresh.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.TMListResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 弹幕 (评论) 列表请求通讯类
 */
public final class DanmuListRequest extends BaseRequest implements Request {

	/** 内容id */
	private String source;

	/** 内容类型 */
	private int sourceType;

	/**
	 * pageSize and pageNo are inherited BaseRequest fields; buildParams sends them as pagesize and
	 * pageno.
	 */
	public DanmuListRequest(String source, int sourceType, int pageSize, int pageNo) {
		this.source = source;
		this.sourceType = sourceType;
		this.pageSize = pageSize;
		this.pageNo = pageNo;
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();

		rp.addParam("contentid", source);
		rp.addParam("contenttype", sourceType);
		rp.addParam("pagesize", pageSize);
		rp.addParam("pageno", pageNo);

		return rp.build();
	}

	@Override
	protected final BaseResult parseResponse(ByteArrayOutputStream datas) {
		JsonParser<BaseResult> parser = new JsonParser<BaseResult>();
		try {
			// Every Java platform must support UTF-8, so the catch branch that returns null does
			// not run in practice.
			return parser.parse(new String(datas.toByteArray(), "utf-8"), TMListResult.class);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public final String getUrl() {
		return "http://203.0.113.1:8080/fansclient/news/tmlist.do";
	}

	@Override
	public final BaseRequest getRequest() {
		// The request object serves as its own BaseRequest.
		return this;
	}

	@Override
	public final boolean isCacheable() {
		return false;
	}
}
