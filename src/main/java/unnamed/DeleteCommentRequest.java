/*
 * Deletes a comment, identified by comment id and comment type, for a fans id at the news
 * delete-comment endpoint, and decodes a plain BaseResult. The builder is not marked signed. Only
 * fansid uses the flagged form with true.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class DeleteCommentRequest extends BaseRequest implements Request {

	private String fansId;
	private int commentId;
	private int commentType;

	public DeleteCommentRequest(String fansId, int commentId, int commentType) {
		// These zero resets are overwritten two lines later by the arguments, so the fields always
		// end up holding the caller's values.
		this.commentId = 0;
		this.commentType = 0;
		this.fansId = fansId;
		this.commentId = commentId;
		this.commentType = commentType;
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();

		// The order is fansid, then commentid, then commenttype.
		rp.addParam("fansid", this.fansId, true);
		rp.addParam("commentid", this.commentId);
		rp.addParam("commenttype", this.commentType);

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
		return "http://203.0.113.10:8080/fansclient/news/delcomment.do";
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
