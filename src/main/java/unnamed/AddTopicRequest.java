/*
 * Creates a topic for a qzId and fans id at the add-topic endpoint and decodes the reply as
 * AddTopicResult. The fans id, topic content, qzId and hasPic fields are public, so callers can
 * read them back after construction. topicType and optionName stay private.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.AddTopicResult;
import cn.com.wo.http.result.BaseResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class AddTopicRequest extends BaseRequest implements Request {

	public String fansId;

	public String topicContent;

	private int topicType;

	public int qzId;

	private String optionName;

	public int hasPic;

	/**
	 * The topicType argument is accepted but never stored, so two calls that differ only in that
	 * argument build identical parameter strings.
	 */
	public AddTopicRequest(int qzId, String fansId, String topicContent, int topicType, String optionName, int hasPic) {
		this.qzId = qzId;
		this.fansId = fansId;
		this.topicContent = topicContent;
		// 话题类型固定为 1, 忽略传入的值
		this.topicType = 1;
		this.optionName = optionName;
		this.hasPic = hasPic;
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();

		// fansid, qzid and topictype use the flagged form with true. topiccontent, optionname and
		// haspic use the two-argument form.
		rp.addParam("fansid", fansId, true);
		rp.addParam("qzid", qzId, true);
		rp.addParam("topiccontent", topicContent);
		rp.addParam("topictype", topicType, true);
		rp.addParam("optionname", optionName);
		rp.addParam("haspic", hasPic);

		return rp.build();
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected final BaseResult parseResponse(ByteArrayOutputStream datas) {

		JsonParser<BaseResult> parser = new JsonParser<BaseResult>();
		try {
			// A charset failure prints the stack trace and yields null instead of an
			// AddTopicResult.
			return parser.parse(new String(datas.toByteArray(), "utf-8"), AddTopicResult.class);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public final String getUrl() {
		return "http://203.0.113.10:8080/fansclient/qz/addtopic.do";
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
