/*
 * Describes the star goods list request for BaseRequest: the fixed URL, the star id plus paging as
 * form parameters, and parsing of the UTF-8 JSON reply into StarGoodsResult. isCacheable returns
 * false, so responses are never cached.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.StarGoodsResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 明星商品列表请求通讯类
 */
public final class GoodsRequest extends BaseRequest implements Request {

	/** 明星id */
	public int categoryId;

	public GoodsRequest(int categoryId, int pageSize, int pageNo) {
		this.categoryId = categoryId;
		this.pageSize = pageSize;
		this.pageNo = pageNo;
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();

		// categoryId is sent under the starid key.
		rp.addParam("starid", categoryId);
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
			return parser.parse(new String(datas.toByteArray(), "utf-8"), StarGoodsResult.class);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public final String getUrl() {
		return "http://203.0.113.1:8080/fansclient/news/goodslist.do";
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
