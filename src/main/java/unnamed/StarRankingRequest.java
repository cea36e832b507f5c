/*
 * Requests ranking information for one star by id and name with a signed request, and parses the
 * reply into a GetStarRankingInfoResult. Unlike most requests here, it reports itself cacheable.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetStarRankingInfoResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 获得明星排行信息通讯类
 */
public final class StarRankingRequest extends BaseRequest implements Request {


    /**
     * 明星 id
     */
    private int starId;


    /**
     * The only constructor always overwrites this initializer, so starname carries whatever the
     * caller passed, null included.
     */
    private String starName = "";



    public StarRankingRequest(int starId, String starName) {

        this.starId = starId;
        this.starName = starName;
    }


    /**
     * 成员函数
     */
    @Override
    public final String buildParams() {
        RequestParams requestParams = new RequestParams();

        requestParams.signed = true;

        // starid goes through the int overload and starname through the String one.
        requestParams.addParam("starid", this.starId);


        requestParams.addParam("starname", this.starName);

        return requestParams.build();
    }


    @Override
    protected final BaseResult parseResponse(ByteArrayOutputStream os) {
        BaseResult request = null;
        try {

            JsonParser<GetStarRankingInfoResult> parser = new JsonParser<GetStarRankingInfoResult>();
            // Returns null if decoding throws.
            request = parser.parse(new String(os.toByteArray(), "utf-8"),GetStarRankingInfoResult.class);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return request;
    }


    @Override
    public final String getUrl() {
        return "http://203.0.113.1:8080/fansclient/qz/getStarsRankingInfo.do";
    }


    @Override
    public final boolean isCacheable() {
        // true lets the ranking reply be cached, unlike the star list, which is cacheable only in
        // single-star mode.
        return true;
    }


    @Override
    public final BaseRequest getRequest() {
        return this;
    }
}
