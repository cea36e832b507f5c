/*
 * Describes one page of a category's topic list. Four form parameters go out, the UTF-8 JSON reply
 * is parsed into TopicListResult, and isCacheable answers true, unlike the share and upload
 * requests.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.TopicListResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 圈子话题列表请求通讯类
 */
public final class TopicRequest extends BaseRequest implements Request {

	public String fansId;

	/** 圈子id */
	public int categoryId;

	public TopicRequest(String fansId, int categoryId, int pageSize, int pageNo) {
		this.fansId = fansId;
		this.categoryId = categoryId;
		// pageSize and pageNo are inherited from BaseRequest; this class only fills them.
		this.pageSize = pageSize;
		this.pageNo = pageNo;
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();

		rp.addParam("fansid", fansId);
		// The category id goes out under the server's parameter name qzid.
		rp.addParam("qzid", categoryId);
		rp.addParam("pagesize", pageSize);
		rp.addParam("pageno", pageNo);

		return rp.build();
	}

	@Override
	protected final BaseResult parseResponse(ByteArrayOutputStream datas) {
		JsonParser<BaseResult> parser = new JsonParser<BaseResult>();
		try {
			// Only an unknown charset name reaches the catch, and UTF-8 is always available in
			// Java, so null does not come from here in practice.
			return parser.parse(new String(datas.toByteArray(), "utf-8"), TopicListResult.class);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public final String getUrl() {
		return "http://203.0.113.1:8080/fansclient/qz/topiclist.do";
	}

	@Override
	public final BaseRequest getRequest() {
		return this;
	}

	@Override
	public final boolean isCacheable() {
		return true;
	}
}
