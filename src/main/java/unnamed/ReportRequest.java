/*
 * Sends a signed report about one piece of content, carrying the reporting fan id, the reported
 * fan id, the IMEI, the content type and id, and a reason text. The reply is parsed only as a
 * plain BaseResult and nothing is cached.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 举报通讯类
 */
public final class ReportRequest extends BaseRequest implements Request {

    private String fansId;
    /**
     * reportFansId is an int while fansId is a String, so the two go through different addParam
     * overloads.
     */
    private int reportFansId;
    private String imei;
    private int contentType;
    private int contentId;
    private String reason;


    public ReportRequest(String fansId, int reportFansId, String imei,
                         int contentType, int contentId, String reason) {

        this.fansId = fansId;
        this.reportFansId = reportFansId;
        this.imei = imei;
        this.contentType = contentType;
        this.contentId = contentId;
        this.reason = reason;

    }


    /**
     * 成员函数
     */
    @Override
    public final String buildParams() {
        RequestParams requestParams = new RequestParams();

        requestParams.signed = true;

        requestParams.addParam("fansid", this.fansId);
        // reportfansid and reason pass false as the third argument; the other four parameters use
        // the two-argument form.
        requestParams.addParam("reportfansid", this.reportFansId, false);
        requestParams.addParam("imei", this.imei);
        requestParams.addParam("contenttype", this.contentType);
        requestParams.addParam("contentid", this.contentId);
        requestParams.addParam("reason", this.reason, false);

        return requestParams.build();
    }


    @Override
    protected final BaseResult parseResponse(ByteArrayOutputStream os) {
        BaseResult request = null;
        try {

            JsonParser<BaseResult> parser = new JsonParser<BaseResult>();
            // Only BaseResult fields are filled. On an encoding exception the trace is printed and
            // null is returned.
            request = parser.parse(new String(os.toByteArray(), "utf-8"),BaseResult.class);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return request;
    }


    @Override
    public final String getUrl() {
        return "http://203.0.113.1:8080/fansclient/qz/report.do";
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
