/*
 * Sends a signed set of five values (fan id, msisdn, fan name, activity type and activity code)
 * and reads the reply only as a plain BaseResult, since no more specific result type is parsed.
 * The values are fixed by the constructor and the request is never cacheable.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 抽奖记录通讯类
 */
public final class LuckyLogRequest extends BaseRequest implements Request {
    private String fansId;
    private String msisdn;
    private String fansName;
    private int actType;
    private String actCode;

    public LuckyLogRequest(String fansId, String msisdn, String fansName,
                           int actType, String actCode) {

        this.fansId = fansId;
        this.msisdn = msisdn;
        this.fansName = fansName;
        this.actType = actType;
        this.actCode = actCode;

    }


    /**
     * 成员函数
     */
    @Override
    public final String buildParams() {
        RequestParams requestParams = new RequestParams();

        requestParams.signed = true;

        requestParams.addParam("fansid", this.fansId);
        requestParams.addParam("msisdn", this.msisdn);
        requestParams.addParam("fansname", this.fansName);
        // actType is the one integer here and goes through the int overload. Every parameter uses
        // the two-argument form.
        requestParams.addParam("acttype", this.actType);
        requestParams.addParam("actcode", this.actCode);

        return requestParams.build();
    }


    @Override
    protected final BaseResult parseResponse(ByteArrayOutputStream os) {
        BaseResult request = null;
        try {

            JsonParser<BaseResult> parser = new JsonParser<BaseResult>();
            // Parsing into BaseResult keeps only the fields that class declares. On an encoding
            // exception the method returns null after printing the trace.
            request = parser.parse(new String(os.toByteArray(), "utf-8"),BaseResult.class);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return request;
    }


    @Override
    public final String getUrl() {
        return "http://203.0.113.1:8080/fansclient/activity/luckylog.do";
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
