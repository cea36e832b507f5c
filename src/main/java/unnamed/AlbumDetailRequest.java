/*
 * Fetches one page of an album's photos from the photo-list endpoint and decodes it as
 * AlbumDetailResult. Paging is kept in the pageSize and pageNo fields inherited from BaseRequest,
 * which this constructor fills in.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.AlbumDetailResult;
import cn.com.wo.http.result.BaseResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class AlbumDetailRequest extends BaseRequest implements Request {

	public int albumId;

	public AlbumDetailRequest(int albumId, int pageSize, int pageNo) {
		this.pageSize = pageSize;
		this.pageNo = pageNo;
		this.albumId = albumId;
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();

		// The session is checked when buildParams runs, not at construction, and fansid is added
		// only for a logged-in user. For example, albumid 5 with page size 20 and page number 1
		// gives three entries for a guest but four once someone is logged in, so the two cases
		// build different strings.
		if (UserSession.isLoggedIn()) {
			rp.addParam("fansid", UserSession.getCurrentUser().getFansid());
		}

		rp.addParam("albumid", albumId);

		// Paging comes after albumid and is sent exactly as given, with no range check, so zero or
		// negative values pass straight through.
		rp.addParam("pagesize", pageSize);
		rp.addParam("pageno", pageNo);

		return rp.build();
	}

	@SuppressWarnings({ "rawtypes" })
	@Override
	protected final BaseResult parseResponse(ByteArrayOutputStream datas) {

		JsonParser<BaseResult> parser = new JsonParser<BaseResult>();
		try {
			return parser.parse(new String(datas.toByteArray(), "utf-8"), AlbumDetailResult.class);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public final String getUrl() {
		return "http://203.0.113.10:8080/fansclient/news/photolist.do";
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
