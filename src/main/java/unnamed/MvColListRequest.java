/*
 * Requests the first page of MV entries for one star and parses the reply into an MvColListResult.
 * Unlike most requests here, it is unsigned and cacheable.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.MvColListResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 获取MV列表请求通讯类
 */
public final class MvColListRequest extends BaseRequest implements Request {
    /**
     * The field is public, so callers may change the star after construction; buildParams reads it
     * when it runs.
     */
    public int starId;

    /**
     * 构造函数
     */
    public MvColListRequest(int lastStarId, int lastLastMvId,
                            int lastPushMvId) {
        // Only lastStarId is kept. Paging is always page 1 with 10 items, set on fields inherited
        // from BaseRequest.
        this.starId = lastStarId;
        this.pageSize = 10;
        this.pageNo = 1;

    }


    /**
     * 成员函数
     */
    @Override
    public final String buildParams() {
        RequestParams requestParams = new RequestParams();

        requestParams.addParam("starid", this.starId);
        requestParams.addParam("pagesize", this.pageSize);
        requestParams.addParam("pageno", this.pageNo);

        return requestParams.build();
    }


    @Override
    protected final BaseResult parseResponse(ByteArrayOutputStream os) {
        BaseResult request = null;
        try {

            JsonParser<MvColListResult> parser = new JsonParser<MvColListResult>();
            request = parser.parse(new String(os.toByteArray(), "utf-8"),MvColListResult.class);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return request;
    }


    @Override
    public final String getUrl() {
        return "http://203.0.113.1:8080/fansclient/news/mvcollist.do";
    }


    @Override
    public final boolean isCacheable() {
        // true marks this list as cacheable, as with the news list.
        return true;
    }


    @Override
    public final BaseRequest getRequest() {
        return this;
    }
}
