/*
 * Captures device, operating-system and session details when it is constructed and reports them to
 * the startup endpoint, decoding the reply as AppStarUpResult. The constructor copies values from
 * DeviceInfo2, the ErrorLogger log path and the current user's last login time. Later changes to
 * those sources therefore don't reach a request that has already been built. hasErrorLog reports
 * whether a log path was captured.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.AppStarUpResult;
import cn.com.wo.http.result.BaseResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class AppStartupRequest extends BaseRequest implements Request {

	public String imei;

	public String imsi;

	public String fansId;

	public String protocolVersion;

	public String osId;

	public String osVersion;

	public String osWoVersion;

	public String userAgent;

	public String errorLog;

	public long lastLoginTime;
	
	public int qzId;

	/**
	 * Each field is first reset to an empty string or zero, then overwritten from DeviceInfo2,
	 * ErrorLogger, UserSession or the arguments. A field ends up null only if its source returned
	 * null.
	 */
	public AppStartupRequest(String fansId, int qzId) {
		this.imei = "";
		this.imsi = "";
		this.fansId = "";
		this.protocolVersion = "";
		this.osId = "";
		this.osVersion = "";
		this.osWoVersion = "";
		this.userAgent = "";
		this.errorLog = "";
		this.lastLoginTime = 0;
		this.qzId = 0;

		// The IMEI comes from a getter while the other device values are read from static fields.
		// Both are read once, here, at construction.
		this.imei = DeviceInfo2.getImei();
		this.imsi = DeviceInfo2.imsi;
		this.fansId = fansId;

		this.protocolVersion = DeviceInfo2.protocolVersion;
		this.osId = DeviceInfo2.osId;
		this.osVersion = DeviceInfo2.osVersion;
		this.osWoVersion = DeviceInfo2.osWoVersion;
		this.userAgent = DeviceInfo2.userAgent;
		this.errorLog = ErrorLogger.getInstance().getLogFilePath();
		// getLastLoginTime is called on getCurrentUser() with no null check, so building this
		// request requires UserSession to hold a current user object.
		this.lastLoginTime = UserSession.getCurrentUser().getLastLoginTime();
		this.qzId = qzId;
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();

		// The device and OS values use the two-argument form. fansid, qzid and imei use the
		// flagged form with true.
		rp.addParam("imsi", imsi);
		rp.addParam("protocolver", protocolVersion);
		rp.addParam("osid", osId);
		rp.addParam("osversion", osVersion);
		rp.addParam("oswoversion", osWoVersion);
		rp.addParam("ua", userAgent);
		rp.addParam("errlog", errorLog);
		
		rp.addParam("fansid", fansId, true);
		// lastlogin 直接写入参数缓冲区和值缓冲区
		long lastLoginTime = this.lastLoginTime;
		// The long is appended as decimal digits followed by an ampersand, so an unknown time of 0
		// still goes out as lastlogin=0.
		rp.paramBuffer.append("lastlogin").append("=").append(lastLoginTime).append("&");
		rp.valueBuffer.append(lastLoginTime);
		rp.addParam("qzid", qzId, true);
		
		rp.addParam("imei", imei, true);

		return rp.build();
	}

	@SuppressWarnings({ "rawtypes" })
	@Override
	protected final BaseResult parseResponse(ByteArrayOutputStream datas) {

		JsonParser<BaseResult> parser = new JsonParser<BaseResult>();
		try {
			return parser.parse(new String(datas.toByteArray(), "utf-8"), AppStarUpResult.class);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public final String getUrl() {
		return "http://203.0.113.10:8080/fansclient/login/appstartup.do";
	}

	@Override
	public final BaseRequest getRequest() {
		return this;
	}
	
	@Override
	public final boolean isCacheable() {
		return false;
	}
	
	/**
	 * Returns true only when the log path captured at construction is non-blank. A log file
	 * created after this request was built is not seen.
	 */
	public final boolean hasErrorLog() {
		return !StringUtils.isBlank(this.errorLog);
	}
}
