/*
 * Describes an avatar upload. The fan id and the picture path are each wrapped in a RequestParam,
 * the picture tagged Pic and the id tagged Param. The UTF-8 reply is parsed into
 * UploadHeadPicResult, and the request is never cached.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.UploadHeadPicResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 头像上传通讯类; 上传时 params 为 multipart 参数
 */
public final class UploadHeadPicRequest extends BaseRequest implements Request {

	public RequestParam fansIdParam;

	/** 头像图片 */
	public RequestParam pictureParam;

	/** 全部上传参数 */
	public List<RequestParam> params = new ArrayList<RequestParam>();

	public UploadHeadPicRequest(String fansId, String picturePath) {
		this.fansIdParam = new RequestParam("fansid", fansId, ParamType.Param);
		// uploadfile holds a local file path, not file content; the Pic type marks it as the file
		// part of the multipart upload.
		this.pictureParam = new RequestParam("uploadfile", picturePath, ParamType.Pic);
	}

	@Override
	public final String buildParams() {
		// The query string built here carries fansid alone; the picture is not part of it.
		RequestParams rp = new RequestParams();

		rp.addParam(fansIdParam.name, fansIdParam.value);

		return rp.build();
	}

	@Override
	protected final BaseResult parseResponse(ByteArrayOutputStream datas) {
		JsonParser<BaseResult> parser = new JsonParser<BaseResult>();
		try {
			// UTF-8 is always supported, so the null branch is not reached in practice.
			return parser.parse(new String(datas.toByteArray(), "utf-8"), UploadHeadPicResult.class);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public final String getUrl() {
		return "http://203.0.113.1:8080/fansclient/pc/uploadheadpic.do";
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
