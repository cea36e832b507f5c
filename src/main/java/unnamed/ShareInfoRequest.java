/*
 * Describes one share-content call. The four ids become form parameters, the reply is decoded as
 * UTF-8 and parsed into a ShareResult, and the request is never cached. getRequest returns the
 * object itself, so code holding it as a Request reaches the same BaseRequest.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.ShareResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 分享内容请求通讯类
 */
public final class ShareInfoRequest extends BaseRequest implements Request {

	private String fansId;

	private int starId;

	private int contentId;

	private int contentType;

	public ShareInfoRequest(String fansId, int starId, int contentId, int contentType) {
		this.fansId = fansId;
		this.starId = starId;
		this.contentId = contentId;
		this.contentType = contentType;
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();

		// Parameters go out in the order they are added: fansid, starid, contentid, contenttype;
		// the three ids after fansid are passed as ints.
		rp.addParam("fansid", fansId);
		rp.addParam("starid", starId);
		rp.addParam("contentid", contentId);
		rp.addParam("contenttype", contentType);

		return rp.build();
	}

	@Override
	protected final BaseResult parseResponse(ByteArrayOutputStream datas) {
		JsonParser<BaseResult> parser = new JsonParser<BaseResult>();
		// The catch only covers an unknown charset name; UTF-8 is supported on every Java
		// platform, so null is not expected from here.
		try {
			return parser.parse(new String(datas.toByteArray(), "utf-8"), ShareResult.class);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public final String getUrl() {
		return "http://203.0.113.1:8080/fansclient/ots/shareinfo.do";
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
