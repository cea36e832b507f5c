/*
 * Lists a fan's stars page by page. It sends a signed request with the device IMEI, the fan id and
 * caller-chosen paging, and parses the reply into a GetStarsResult.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetStarsResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 粉丝明星列表通讯类
 */
public final class StarsRequest extends BaseRequest implements Request {


    private String fansId;

    public StarsRequest(String fansId, int lastPageSize, int lastPageNo) {

        this.fansId = fansId;
        // Unlike the other list requests, paging comes from the caller. The argument order is size
        // then number, so new StarsRequest(id, 20, 3) asks for page 3 with 20 items per page.
        this.pageSize = lastPageSize;
        this.pageNo = lastPageNo;

    }


    /**
     * 成员函数
     */
    @Override
    public final String buildParams() {
        RequestParams requestParams = new RequestParams();

        requestParams.signed = true;

        // The IMEI is read from DeviceInfo2 each time buildParams runs.
        requestParams.addParam("imei", DeviceInfo2.getImei());
        requestParams.addParam("fansid", this.fansId);

        requestParams.addParam("pageno", this.pageNo);
        requestParams.addParam("pagesize", this.pageSize);

        return requestParams.build();
    }


    @Override
    protected final BaseResult parseResponse(ByteArrayOutputStream os) {
        BaseResult request = null;
        try {

            JsonParser<GetStarsResult> parser = new JsonParser<GetStarsResult>();
            // On a decode failure the trace is printed and null is returned.
            request = parser.parse(new String(os.toByteArray(), "utf-8"),GetStarsResult.class);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return request;
    }


    @Override
    public final String getUrl() {
        return "http://203.0.113.1:8080/fansclient/pc/getstars.do";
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
