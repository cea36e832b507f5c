/*
 * Sends a signed request carrying the IMEI, an optional fan id and a single star ids string, and
 * reads the reply as a plain BaseResult. The request is never cached.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 批量选择明星通讯类
 */
public final class SelStarsRequest extends BaseRequest implements Request {

    private String imei;

    /**
     * 明星ID
     */

    public String starsId;


    /**
     * 粉丝id
     */
    public String fansId = "";

    /**
     * fansId is not a constructor argument. Callers may assign the public field before
     * buildParams; otherwise its initializer is used.
     */
    public SelStarsRequest(String imei, String strarsId) {

        this.imei = imei;
        this.starsId = strarsId;

    }


    /**
     * 成员函数
     */
    @Override
    public final String buildParams() {
        RequestParams requestParams = new RequestParams();

        requestParams.signed = true;

        requestParams.addParam("imei", this.imei);

        // A fansid parameter is always added. It carries the field's value when isBlank says the
        // field is not blank, and the literal empty string otherwise, so a blank fansId never
        // reaches the builder unchanged.
        if(!StringUtils.isBlank(fansId)){
            requestParams.addParam("fansid", this.fansId);
        }else{
            requestParams.addParam("fansid", "");
        }


        // starsid is sent as one string, in whatever format the caller built it.
        requestParams.addParam("starsid", this.starsId);

        return requestParams.build();
    }


    @Override
    protected final BaseResult parseResponse(ByteArrayOutputStream os) {
        BaseResult request = null;
        try {

            JsonParser<BaseResult> parser = new JsonParser<BaseResult>();
            request = parser.parse(new String(os.toByteArray(), "utf-8"),BaseResult.class);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return request;
    }


    @Override
    public final String getUrl() {
        return "http://203.0.113.1:8080/fansclient/pc/selstars.do";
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
