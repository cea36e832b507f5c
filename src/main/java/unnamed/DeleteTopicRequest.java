/*
 * Sends a signed deletion of a topic id for a fans id to the qz delete-topic endpoint and decodes
 * the reply as a plain BaseResult.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class DeleteTopicRequest extends BaseRequest implements Request {

	private String fansId;
	private int topicId;

	public DeleteTopicRequest(String fansId, int topicId) {
		this.fansId = fansId;
		this.topicId = topicId;
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();
		// The signed flag is set before the two values are added, fansid first and then topicid,
		// both with the two-argument form.
		rp.signed = true;
		
		rp.addParam("fansid", fansId);
		rp.addParam("topicid", topicId);

		return rp.build();
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected final BaseResult parseResponse(ByteArrayOutputStream datas) {
		JsonParser<BaseResult> parser = new JsonParser<BaseResult>();
		try {
			return parser.parse(new String(datas.toByteArray(), "utf-8"), BaseResult.class);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public final String getUrl() {
		return "http://203.0.113.10:8080/fansclient/qz/deltopic.do";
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
