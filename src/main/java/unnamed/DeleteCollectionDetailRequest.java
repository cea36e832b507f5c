/*
 * Deletes one collected item, identified by collection type and content id, for a fans id. It uses
 * the same delete-collection endpoint as DeleteCollectionRequest. The only difference is that the
 * reply is decoded as DelCollectionResult rather than a plain BaseResult, so callers that need the
 * richer reply use this class.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.DelCollectionResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class DeleteCollectionDetailRequest extends BaseRequest implements Request {

	/**
	 * 粉丝ID.
	 */
	private String fansId;

	private int colType;

	private int colContentId;

	public DeleteCollectionDetailRequest(String fansId, int colType, int colContentId) {
		this.fansId = fansId;
		this.colType = colType;
		this.colContentId = colContentId;
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();
		// Signed before any parameter is added. The parameters are fansid, coltype and
		// colcontentid, with no starid, unlike AddCollectionRequest.
		rp.signed = true;

		rp.addParam("fansid", fansId);
		rp.addParam("coltype", colType);
		rp.addParam("colcontentid", colContentId);
		return rp.build();
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected final BaseResult parseResponse(ByteArrayOutputStream datas) {
		JsonParser<BaseResult> parser = new JsonParser<BaseResult>();
		try {
			// The JSON is mapped onto DelCollectionResult. A charset failure prints the stack
			// trace and returns null.
			return parser.parse(new String(datas.toByteArray(), "utf-8"), DelCollectionResult.class);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public final String getUrl() {
		return "http://203.0.113.10:8080/fansclient/pc/delcollection.do";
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
