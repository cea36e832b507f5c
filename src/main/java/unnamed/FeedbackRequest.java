/*
 * Submits contact information and an opinion as signed feedback. The IMEI is always sent, and the
 * fans id only when a user is logged in. The session is read when buildParams runs, so logging in
 * between construction and sending changes which parameters go out.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class FeedbackRequest extends BaseRequest implements Request {

	private String contactInfo;

	private String opinion;

	public FeedbackRequest(String contactInfo, String opinion) {
		this.contactInfo = contactInfo;
		this.opinion = opinion;
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();
		rp.signed = true;

		// The IMEI is read from DeviceInfo2 at build time, not stored in a field.
		rp.addParam("imei", DeviceInfo2.getImei());
		// A logged-in user sends fansid plus usertype 1. A guest sends usertype 0 and no fansid,
		// so a guest's string runs imei, usertype, contactinfo, opinion.
		if (UserSession.isLoggedIn()) {
			rp.addParam("fansid", UserSession.getCurrentUser().getFansid());
			rp.addParam("usertype", 1, true);
		} else {
			rp.addParam("usertype", 0, true);
		}

		rp.addParam("contactinfo", contactInfo);
		// opinion uses the explicit false form, while contactinfo uses the two-argument form.
		rp.addParam("opinion", opinion, false);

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
		return "http://203.0.113.10:8080/fansclient/pc/addfeedback.do";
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
