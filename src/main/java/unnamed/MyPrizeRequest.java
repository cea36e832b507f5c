/*
 * Fetches a fan's prizes. The fan id and IMEI given to the constructor are sent signed with fixed
 * paging, and the reply is parsed as a MyCardVoucherResult rather than a prize-specific type.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.MyCardVoucherResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 我的奖项通讯类
 */
public final class MyPrizeRequest extends BaseRequest implements Request {

    private String fansId;
    private String imei;

    public MyPrizeRequest(String imei, String fansId, int lastLastPrizeId,
                          int lastPageSize) {

        this.imei = imei;
        this.fansId = fansId;
        // Paging is fixed at page 1 with 10 items. The two int arguments after fansId are not
        // stored.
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
        // Unlike login, the IMEI comes from the caller, not from DeviceInfo2.
        requestParams.addParam("imei", this.imei);

        // Page number and page size pass false as the third argument, unlike fansid and imei.
        requestParams.addParam("pageno", this.pageNo, false);
        requestParams.addParam("pagesize", this.pageSize, false);
        return requestParams.build();
    }


    @Override
    protected final BaseResult parseResponse(ByteArrayOutputStream os) {
        BaseResult request = null;
        try {

            JsonParser<MyCardVoucherResult> parser = new JsonParser<MyCardVoucherResult>();
            // On an encoding exception null is returned.
            request = parser.parse(new String(os.toByteArray(), "utf-8"),MyCardVoucherResult.class);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return request;
    }


    @Override
    public final String getUrl() {
        return "http://203.0.113.1:8080/fansclient/pc/getmyprize.do";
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
