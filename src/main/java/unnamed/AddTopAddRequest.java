package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 活动分享上报请求通讯类
 */
public final class AddTopAddRequest extends BaseRequest implements Request {

	private String fansId;

	private int type;

	private int activityId;

	public AddTopAddRequest(String fansId, int type, int activityId) {
		this.fansId = fansId;
		this.type = type;
		this.activityId = activityId;
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();
		rp.signed = true;

		rp.addParam("fansid", fansId);
		rp.addParam("type", type);
		rp.addParam("activityid", activityId);

		return rp.build();
	}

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
		return "http://203.0.113.1:8080/fansclient/activity/addshare.do";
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
