/*
 * Sends a signed request to the qz dz endpoint naming a fans id, star id, content type, content id
 * and honorFans value, and decodes a plain BaseResult. All values are stored at construction and
 * emitted by buildParams in a fixed order.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LikeRequest extends BaseRequest implements  Request {

	private String fansId;

	private int contentType ;

	private int contentId ;
	private int starId;
	private int honorFans;

	public LikeRequest(String fansId, int starId, int contentType, int contentId, int honorFans) {

		this.fansId = fansId;
		this.starId = starId;
		this.contentType = contentType;
		this.contentId = contentId;
		this.honorFans = honorFans;
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();
		// The signed flag is set before any parameter is added. fansid, starid, contenttype and
		// contentid then go in with the two-argument form.
		rp.signed = true;

		rp.addParam("fansid", fansId);
		rp.addParam("starid", starId);
		rp.addParam("contenttype", contentType);
		rp.addParam("contentid", contentId);
		// honorfans is the only value here that passes an explicit false flag.
		rp.addParam("honorfans", honorFans, false);

		return rp.build();
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected final BaseResult parseResponse(ByteArrayOutputStream datas) {
		JsonParser<BaseResult> parser = new JsonParser<BaseResult>();
		try {
			// If UTF-8 decoding throws, the stack trace is printed and null is returned.
			return parser.parse(new String(datas.toByteArray(), "utf-8"), BaseResult.class);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public final String getUrl() {
		return "http://203.0.113.10:8080/fansclient/qz/dz.do";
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
