/*
 * Sends a signed share request with the fan id, star id, content type, content id and share
 * target, then parses the reply into an OtsShareResult. All values are fixed at construction and
 * nothing is cached.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.OtsShareResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 分享通讯类
 */
public final class ShareRequest extends BaseRequest implements Request {

    private String fansId;

    private int starId;

    private int contentType;

    private int contentId;

    private String shareTarget;

    public ShareRequest(String fansId, int starId, int contentType,
                        int contentId, String shareTarget) {

        this.fansId = fansId;
        this.starId = starId;
        this.contentType = contentType;
        this.contentId = contentId;
        this.shareTarget = shareTarget;

    }


    /**
     * 成员函数
     */
    @Override
    public final String buildParams() {
        RequestParams requestParams = new RequestParams();

        requestParams.signed = true;

        // All five parameters use the two-argument form. The three int values take the int
        // overload, while fansid and sharetarget take the String one.
        requestParams.addParam("fansid", this.fansId);
        requestParams.addParam("starid", this.starId);
        requestParams.addParam("contenttype", this.contentType);
        requestParams.addParam("contentid", this.contentId);
        requestParams.addParam("sharetarget", this.shareTarget);

        return requestParams.build();
    }


    @Override
    protected final BaseResult parseResponse(ByteArrayOutputStream os) {
        BaseResult request = null;
        try {

            JsonParser<OtsShareResult> parser = new JsonParser<OtsShareResult>();
            // The reply is decoded as UTF-8; a decode failure yields null after the trace is
            // printed.
            request = parser.parse(new String(os.toByteArray(), "utf-8"),OtsShareResult.class);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return request;
    }


    @Override
    public final String getUrl() {
        return "http://203.0.113.1:8080/fansclient/ots/share.do";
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
