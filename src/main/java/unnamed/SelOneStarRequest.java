/*
 * Selects one star for the current fan with a signed request carrying the device IMEI, the
 * session's fan id and the star id, and reads the reply as a plain BaseResult.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 选择一个明星请求通讯类
 */
public final class SelOneStarRequest extends BaseRequest implements Request {

    /**
     * 明星id
     */
    public String starId;

    /**
     * The star id is a String here, while the list requests use an int.
     */
    public SelOneStarRequest(String starId) {
        this.starId = starId;
    }


    /**
     * 成员函数
     */
    @Override
    public final String buildParams() {
        RequestParams requestParams = new RequestParams();

        requestParams.signed = true;

        requestParams.addParam("imei", DeviceInfo2.getImei());
        // The fan id is read from UserSession.getCurrentUser() when buildParams runs, not stored
        // in this object.
        requestParams.addParam("fansid", UserSession.getCurrentUser().getFansid());
        requestParams.addParam("starid", this.starId);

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
        return "http://203.0.113.1:8080/fansclient/pc/selonestar.do";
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
