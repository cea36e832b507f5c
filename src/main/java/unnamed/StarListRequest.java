/*
 * Queries the star list in one of four modes chosen by constructor: by tag, by tag and query type,
 * a single star by id, or by name. Each constructor sets starId, starTag and homePage, using -1
 * for anything buildParams should leave out, and fixes paging. buildParams then adds only the
 * filters that are set, plus user identity from UserSession. Only the single-star constructor
 * makes the request cacheable.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetStarListResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 获得明星列表通讯类
 */
public final class StarListRequest extends BaseRequest implements Request {
    /**
     * 明星 id，-1 表示不传
     */
    public int starId;
    /**
     * 明星标签，-1 表示不传
     */
    public int starTag;
    /**
     * 是否为首页明星，-1 表示不传
     */
    public int homePage;

    /**
     * Both tag constructors leave this null because they never assign it, yet buildParams adds
     * starname in every mode.
     */
    private String starName;

    private String queryType = "";

    private boolean cacheFlag = false;


    /**
     * 按明星标签查询
     *
     * @param starTag
     */
    public StarListRequest(int starTag, int lastStarId, int lastStarTag,
                           int lastHomePage) {
        // In tag mode starId is left out, homePage is 0 so ishomepage=0 is sent, and one page of
        // 100 stars is requested.
        this.starId = -1;
        this.starTag = starTag;
        this.pageNo = 1;
        this.pageSize = 100;
        this.homePage = 0;
    }

    /**
     * 按明星标签和查询类型分页查询
     *
     * @param starTag
     * @param lastStarId
     * @param lastStarTag
     * @param lastHomePage
     * @param querytype
     */
    public StarListRequest(int starTag, int lastStarId, int lastStarTag,
                           int lastHomePage, String querytype) {
        this.starId = -1;
        this.starTag = starTag;
        this.pageNo = 1;
        // The query-type mode asks for 20 stars per page instead of 100.
        this.pageSize = 20;
        this.homePage = 0;
        this.queryType = querytype;
    }


    /**
     * 查询单个明星
     *
     * @param starId
     */
    public StarListRequest(int starId, int lastStarId, int lastStarTag,
                           boolean cache) {

        this.starId = starId;
        this.starName = "";
        this.pageNo = 1;
        this.pageSize = 10;
        this.starTag = -1;
        this.homePage = -1;
        // This is the only constructor that sets cacheFlag, so isCacheable returns true for
        // single-star lookups and false in every other mode.
        cacheFlag = true;

    }


    /**
     * 按明星名称查询
     *
     * @param starName
     */
    public StarListRequest(int lastStarId, String starName, int lastStarTag,
                           int lastHomePage) {

        this.starId = -1;
        this.starName = starName;
        this.pageNo = 1;
        this.pageSize = 20;
        this.starTag = -1;
        this.homePage = -1;

    }


    /**
     * 成员函数
     */
    @Override
    public final String buildParams() {
        RequestParams requestParams = new RequestParams();
        // -1 means leave the parameter out. For example, new StarListRequest(5, 0, 0, 0) skips
        // starid, sends startag=5 and ishomepage=0, then adds starname, the user fields, pageno=1,
        // pagesize=100 and querytype.
        if (this.starId != -1) {
            requestParams.addParam("starid", this.starId);
        }
        if (this.starTag != -1) {
            requestParams.addParam("startag", this.starTag);
        }
        if (this.homePage != -1) {
            requestParams.addParam("ishomepage", this.homePage);
        }
        requestParams.addParam("starname", this.starName);

        // Logged-in users are identified by usertype 1 and their fan id, others by usertype 0 and
        // the device IMEI. Exactly one of fansid or imei is sent.
        if (UserSession.isLoggedIn()) {
            requestParams.addParam("usertype", 1, true);
            requestParams.addParam("fansid", UserSession.getCurrentUser().getFansid());
        } else {
            requestParams.addParam("usertype", 0, true);
            requestParams.addParam("imei", DeviceInfo2.getImei());
        }


        requestParams.addParam("pageno", this.pageNo, true);
        requestParams.addParam("pagesize", this.pageSize, true);
        requestParams.addParam("querytype", queryType, false);
        return requestParams.build();
    }


    @Override
    protected final BaseResult parseResponse(ByteArrayOutputStream os) {
        BaseResult request = null;
        try {

            JsonParser<GetStarListResult> parser = new JsonParser<GetStarListResult>();
            request = parser.parse(new String(os.toByteArray(), "utf-8"),GetStarListResult.class);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return request;
    }


    @Override
    public final String getUrl() {
        return "http://203.0.113.1:8080/fansclient/qz/getstarlist.do";
    }


    @Override
    public final boolean isCacheable() {
        return cacheFlag;
    }


    @Override
    public final BaseRequest getRequest() {
        return this;
    }
}
