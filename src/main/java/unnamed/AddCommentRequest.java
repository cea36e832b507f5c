/*
 * Posts a comment or reply to the news add-comment endpoint and maps the JSON reply onto
 * AddCommentResult, which is returned as a BaseResult. The constructor stores its nine values
 * unchanged, and buildParams emits them in a fixed order. Only the fans id and the comment text
 * use the three-argument addParam form with true.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.AddCommentResult;
import cn.com.wo.http.result.BaseResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class AddCommentRequest extends BaseRequest implements Request {
	private String fansId;
	private int isLevel1;
	private int contentType;
	private int linkId;
	private int replyId1;
	private int replyId;
	private int replyFansId;
	private String commentContent;
	/**
	 * Starts at -1, but the constructor always overwrites it with the caller's starId, so the -1
	 * never reaches buildParams.
	 */
	private int starId = -1;

	public AddCommentRequest(int starId, int contentType, int linkId,
			int isLevel1, String fansId, int replyId1, int replyId,
			int replyFansId, String commentContent) {

		this.contentType = contentType;
		this.linkId = linkId;
		this.isLevel1 = isLevel1;
		this.fansId = fansId;
		this.replyId1 = replyId1;
		this.replyId = replyId;
		this.replyFansId = replyFansId;
		this.commentContent = commentContent;
		this.starId = starId;
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();

		// This order fixes the layout of the built string, and ResultCache derives its file names
		// from that string. Reordering these calls therefore changes any name derived from this
		// request.
		rp.addParam("fansid", fansId, true);
		rp.addParam("islevel1", isLevel1);
		rp.addParam("contenttype", contentType);
		rp.addParam("linkid", linkId);
		rp.addParam("replyid1", replyId1);
		rp.addParam("replyid", replyId);
		rp.addParam("replyfansid", replyFansId);
		rp.addParam("commentcontent", commentContent, true);
		rp.addParam("starid", starId);

		return rp.build();
	}

	@SuppressWarnings({ "rawtypes" })
	@Override
	protected final BaseResult parseResponse(ByteArrayOutputStream datas) {

		JsonParser<BaseResult> parser = new JsonParser<BaseResult>();
		try {
			// The target class is AddCommentResult rather than BaseResult, so the returned object
			// carries the comment-specific fields.
			return parser.parse(new String(datas.toByteArray(), "utf-8"),
					AddCommentResult.class);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public final String getUrl() {
		return "http://203.0.113.10:8080/fansclient/news/addcomment.do";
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
