/*
 * Request object for updating a delivery address. The constructor keeps the fans id and address
 * fields, and buildParams turns them into the parameter string. parseResponse reads the reply as
 * UTF-8 JSON into a BaseResult. The object returns itself from getRequest and is never cached.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 修改收货地址请求通讯类
 */
public final class AddressUpdateRequest extends BaseRequest implements Request {

	private String fansId;

	/** 收货人 */
	private String receiver;

	private String phone;

	/** 地区 */
	private String area;

	/** 收货地址 */
	private String address;

	/** 邮编 */
	private String postcode;

	public AddressUpdateRequest(String fansId, String receiver, String phone, String area, String address, String postcode) {
		this.fansId = fansId;
		this.receiver = receiver;
		this.phone = phone;
		this.area = area;
		this.address = address;
		this.postcode = postcode;
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();

		// fansid alone is added with the extra true argument of RequestParams.addParam.
		rp.addParam("fansid", fansId, true);
		rp.addParam("shouhuoren", receiver);
		rp.addParam("phone", phone);
		rp.addParam("diqu", area);
		rp.addParam("shouhuodizhi", address);
		rp.addParam("youbian", postcode);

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
		return "http://203.0.113.1:8080/fansclient/pc/updateaddrinfo.do";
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
