/*
 * Describes one page of a video collection. The form carries the collection id and paging, plus
 * fansid only for a signed-in user. The UTF-8 reply is parsed into VideosDetailResult, and the
 * request is never cached.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.VideosDetailResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * MV合辑的视频列表请求通讯类
 */
public final class VideoListRequest extends BaseRequest implements Request {

	public int collectionId;

	public VideoListRequest(int collectionId, int pageSize, int pageNo) {
		this.collectionId = collectionId;
		// pageSize and pageNo are BaseRequest fields that this constructor fills.
		this.pageSize = pageSize;
		this.pageNo = pageNo;
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();

		// The session is checked when buildParams runs, so a request built before sign-in still
		// sends fansid if the user has signed in by then.
		if (UserSession.isLoggedIn()) {
			rp.addParam("fansid", UserSession.getCurrentUser().getFansid());
		}
		rp.addParam("collectionid", collectionId);
		rp.addParam("pagesize", pageSize);
		rp.addParam("pageno", pageNo);

		return rp.build();
	}

	@Override
	protected final BaseResult parseResponse(ByteArrayOutputStream datas) {
		JsonParser<BaseResult> parser = new JsonParser<BaseResult>();
		try {
			// UTF-8 is always available, so the null return is not reached in practice.
			return parser.parse(new String(datas.toByteArray(), "utf-8"), VideosDetailResult.class);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public final String getUrl() {
		return "http://203.0.113.1:8080/fansclient/news/mvlist.do";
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
