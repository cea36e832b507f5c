/*
 * Fetches one page of a star's albums from the album-list endpoint and decodes it as
 * AlbumListResult. It is the only request in this package that reports itself as cacheable.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.AlbumListResult;
import cn.com.wo.http.result.BaseResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class AlbumListRequest extends BaseRequest implements Request {

	public int starId;

	public AlbumListRequest(int starId, int pageSize, int pageNo) {
		this.starId = starId;
		this.pageSize = pageSize;
		this.pageNo = pageNo;
	}

	@Override
	public final String buildParams() {
		RequestParams rp = new RequestParams();

		// The string holds exactly starid, pagesize and pageno in that order. For example, star 7,
		// size 20, page 2 gives those three entries.
		rp.addParam("starid", starId);

		rp.addParam("pagesize", pageSize);
		rp.addParam("pageno", pageNo);

		return rp.build();
	}

	@SuppressWarnings({ "rawtypes" })
	@Override
	protected final BaseResult parseResponse(ByteArrayOutputStream datas) {

		JsonParser<BaseResult> parser = new JsonParser<BaseResult>();
		try {
			return parser.parse(new String(datas.toByteArray(), "utf-8"), AlbumListResult.class);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public final String getUrl() {
		return "http://203.0.113.10:8080/fansclient/news/albumlist.do";
	}

	@Override
	public final BaseRequest getRequest() {
		return this;
	}

	@Override
	public final boolean isCacheable() {
		// Returns true. ResultCache derives its file names from getUrl plus buildParams, so each
		// star id and page pair maps to its own stored file.
		return true;
	}

}
