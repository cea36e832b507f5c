/*
 * Requests the first page of news for one star, unsigned, and parses the reply into a
 * NewsListResult. The request reports itself cacheable.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.NewsListResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 获取明星资讯请求通讯类
 */
public final class NewsListRequest extends BaseRequest implements Request {
    /**
     * The field is public and read when buildParams runs, so a change made after construction is
     * what gets sent.
     */
    public int starId;

    /**
     * 构造函数
     */
    public NewsListRequest(int lastStarId, int lastLastNewsId, int lastNewsType) {
        // Paging is fixed at page 1 with 10 items. Of the three arguments, only lastStarId is
        // kept.
        this.pageSize = 10;
        this.pageNo = 1;
        this.starId = lastStarId;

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

            JsonParser<NewsListResult> parser = new JsonParser<NewsListResult>();
            // A failed decode leaves null as the return value after the trace is printed.
            request = parser.parse(new String(os.toByteArray(), "utf-8"),NewsListResult.class);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return request;
    }


    @Override
    public final String getUrl() {
        return "http://203.0.113.1:8080/fansclient/news/newslist.do";
    }


    @Override
    public final boolean isCacheable() {
        return true;
    }


    @Override
    public final BaseRequest getRequest() {
        return this;
    }
}
