/*
 * Requests the first page of topics for one fan, signed, and parses the reply into a
 * MyTopicListResult. Only the fan id comes from the caller. The paging numbers are fixed in the
 * constructor and the list is never cached.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.MyTopicListResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 我的话题列表通讯类
 */
public final class MyTopicListRequest extends BaseRequest implements Request {

    private String fansId;

    public MyTopicListRequest(String fansId, int lastLastId, int lastPageSize) {

        this.fansId = fansId;
        // lastLastId and lastPageSize are not stored, so the request always asks for page 1 with
        // 10 items.
        this.pageSize = 10;
        this.pageNo = 1;

    }


    /**
     * 成员函数
     */
    @Override
    public final String buildParams() {
        RequestParams requestParams = new RequestParams();

        requestParams.signed = true;

        requestParams.addParam("fansid", this.fansId);

        // Here the paging parameters use the two-argument form, unlike the prize request, which
        // passes false.
        requestParams.addParam("pageno", this.pageNo);
        requestParams.addParam("pagesize", this.pageSize);
        return requestParams.build();
    }


    @Override
    protected final BaseResult parseResponse(ByteArrayOutputStream os) {
        BaseResult request = null;
        try {

            JsonParser<MyTopicListResult> parser = new JsonParser<MyTopicListResult>();
            request = parser.parse(new String(os.toByteArray(), "utf-8"),MyTopicListResult.class);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return request;
    }


    @Override
    public final String getUrl() {
        return "http://203.0.113.1:8080/fansclient/pc/mytopiclist.do";
    }


    @Override
    public final boolean isCacheable() {
        return false;
    }


    @Override
    public final BaseRequest getRequest() {
        return this;
    }
}
