/*
 * Sends a fan id and a group id to a fixed endpoint and parses the JSON reply into a CheckResult.
 * buildParams supplies the form, getUrl supplies the address and parseResponse turns the reply
 * bytes into the result object. The request is never cacheable.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.CheckResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 群组检查通讯类
 */
public final class CheckRequest2 extends BaseRequest implements Request {

    private String fansId;

    private String qzId;


    public CheckRequest2(String fansId, String qzId) {

        this.fansId = fansId;
        this.qzId = qzId;

    }


    /**
     * 成员函数
     */
    @Override
    public final String buildParams() {
        RequestParams requestParams = new RequestParams();

        requestParams.addParam("fansid", this.fansId);
        requestParams.addParam("qzid", this.qzId);

        return requestParams.build();
    }


    @Override
    protected final BaseResult parseResponse(ByteArrayOutputStream os) {
        BaseResult request = null;
        try {

            JsonParser<CheckResult> parser = new JsonParser<CheckResult>();
            // The whole buffer is decoded as UTF-8 before parsing. If decoding throws, the stack
            // trace is printed and null is returned, so callers must cope with a null result.
            request = parser.parse(new String(os.toByteArray(), "utf-8"),CheckResult.class);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return request;
    }


    @Override
    public final String getUrl() {
        return "http://203.0.113.1:8080/fansclient/qz/ischeck.do";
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
