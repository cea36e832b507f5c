/*
 * Changes the current fan's password by sending the old and new password with the session's fan
 * id, and parses the JSON reply into a ModifyPwResult. Caching is disabled.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.ModifyPwResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 修改密码通讯类
 */
public final class ModifyPwRequest extends BaseRequest implements Request {

    /**
     * 旧密码
     */
    private String pwd;

    /**
     * 新密码
     */
    private String newPwd;

    public ModifyPwRequest(String pwd, String newPwd) {

        this.pwd = pwd;
        this.newPwd = newPwd;

    }


    /**
     * 成员函数
     */
    @Override
    public final String buildParams() {
        RequestParams requestParams = new RequestParams();

        // The fan id is not passed to the constructor. It is read from
        // UserSession.getCurrentUser() when buildParams runs, so the request is tied to whichever
        // user is current at build time. All three parameters pass true as the third argument.
        requestParams.addParam("fansid", UserSession.getCurrentUser().getFansid(), true);
        requestParams.addParam("pwd", this.pwd, true);
        requestParams.addParam("newpwd", this.newPwd, true);

        return requestParams.build();
    }


    @Override
    protected final BaseResult parseResponse(ByteArrayOutputStream os) {
        BaseResult result = null;
        try {

            JsonParser<ModifyPwResult> parser = new JsonParser<ModifyPwResult>();
            // Returns null if the UTF-8 decode throws.
            result = parser.parse(new String(os.toByteArray(), "utf-8"), ModifyPwResult.class);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }


    @Override
    public final String getUrl() {
        return "http://203.0.113.1:8080/fansclient/login/modifypw.do";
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
