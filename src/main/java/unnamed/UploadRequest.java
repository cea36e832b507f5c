/*
 * Describes a topic picture upload. The five text fields are each wrapped as a Param-typed
 * RequestParam at construction, and buildParams lists them as a query string. The UTF-8 reply is
 * parsed as a plain BaseResult, and the request is never cached.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 话题图片上传通讯类; 上传时 allParams 为 multipart 参数
 */
public final class UploadRequest extends BaseRequest implements Request {

	public RequestParam qzIdParam;

	public RequestParam fansIdParam;

	public RequestParam typeParam;

	public RequestParam topicIdParam;

	public RequestParam uuidParam;

	/** 图片文件 */
	public List<RequestParam> fileParams;

	/** 全部上传参数 */
	public List<RequestParam> allParams = new ArrayList<RequestParam>();

	public UploadRequest(String qzId, String fansId, String type, String topicId, String uuid) {
		// The constructor stores each string as given, with no checks; the names qzid, fansid,
		// type, topicid and uuid are the server's parameter names.
		this.qzIdParam = new RequestParam("qzid", qzId, ParamType.Param);
		this.fansIdParam = new RequestParam("fansid", fansId, ParamType.Param);
		this.typeParam = new RequestParam("type", type, ParamType.Param);
		this.topicIdParam = new RequestParam("topicid", topicId, ParamType.Param);
		this.uuidParam = new RequestParam("uuid", uuid, ParamType.Param);
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();

		// The order is qzid, fansid, type, topicid, uuid, matching the order the fields are
		// declared in.
		rp.addParam(qzIdParam.name, qzIdParam.value);
		rp.addParam(fansIdParam.name, fansIdParam.value);
		rp.addParam(typeParam.name, typeParam.value);
		rp.addParam(topicIdParam.name, topicIdParam.value);
		rp.addParam(uuidParam.name, uuidParam.value);

		return rp.build();
	}

	@Override
	protected final BaseResult parseResponse(ByteArrayOutputStream datas) {
		JsonParser<BaseResult> parser = new JsonParser<BaseResult>();
		try {
			// BaseResult.class is parsed directly, so callers get only the common result fields.
			return parser.parse(new String(datas.toByteArray(), "utf-8"), BaseResult.class);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public final String getUrl() {
		return "http://203.0.113.1:8080/fansclient/qz/uploadtopicpic.do";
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
