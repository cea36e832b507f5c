/*
 * Builds a signed draw request from a fan id, an activity type and an activity id, and parses the
 * JSON reply into a LotteryResult. All three values are fixed at construction and nothing is
 * cached.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.LotteryResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 抽奖通讯类
 */
public final class LotteryRequest extends BaseRequest implements Request {
    private String fansId;
    private int actType;
    private int actId;

    public LotteryRequest(String fansId, int actType, int actId) {

        this.fansId = fansId;
        this.actType = actType;
        this.actId = actId;

    }


    /**
     * 成员函数
     */
    @Override
    public final String buildParams() {
        RequestParams requestParams = new RequestParams();

        requestParams.signed = true;

        // The int overload of addParam is used for actid and acttype. Of the three parameters,
        // only acttype passes false as the third argument.
        requestParams.addParam("actid", this.actId );
        requestParams.addParam("fansid", this.fansId);
        requestParams.addParam("acttype", this.actType, false);

        return requestParams.build();
    }


    @Override
    protected final BaseResult parseResponse(ByteArrayOutputStream os) {
        BaseResult request = null;
        try {

            JsonParser<LotteryResult> parser = new JsonParser<LotteryResult>();
            // Any UnsupportedEncodingException leaves the result null, and that null is what the
            // caller receives.
            request = parser.parse(new String(os.toByteArray(), "utf-8"),LotteryResult.class);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return request;
    }


    @Override
    public final String getUrl() {
        return "http://203.0.113.1:8080/fansclient/activity/fansdraw.do";
    }


    @Override
    public final boolean isCacheable() {
        // Each draw request is marked not cacheable.
        return false;
    }


    @Override
    public final BaseRequest getRequest() {
        return this;
    }
}
