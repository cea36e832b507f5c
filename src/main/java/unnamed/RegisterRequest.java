/*
 * Submits a signed registration with account, password, account type, device IMEI and check code,
 * and parses the reply as a LoginResult, the same type the login request uses. The constructor
 * sets only account and account type; the caller fills pwd and checkCode afterwards.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.LoginResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 申请注册通讯类
 */
public final class RegisterRequest extends BaseRequest implements Request {

    /**
     * 帐号
     */
    private String fansAccount;

    /**
     * 验证码
     */
    public String checkCode;

    /**
     * 登陆密码
     */
    public String pwd;

    /**
     * 帐号类型
     */
    private String accountType;

    /**
     * pwd and checkCode are public and not set here. buildParams reads whatever they hold at that
     * moment, or null if they were never assigned.
     */
    public RegisterRequest(String fansAccount, String accountType) {

        this.fansAccount = fansAccount;

        this.accountType = accountType;

    }


    /**
     * 成员函数
     */
    @Override
    public final String buildParams() {
        RequestParams requestParams = new RequestParams();

        requestParams.signed = true;

        requestParams.addParam("fansaccount", this.fansAccount);
        requestParams.addParam("pwd", this.pwd);
        requestParams.addParam("account_type", this.accountType);
        // The IMEI is read from DeviceInfo2 at build time.
        requestParams.addParam("imei", DeviceInfo2.getImei());
        requestParams.addParam("checkcode", this.checkCode);

        return requestParams.build();
    }


    @Override
    protected final BaseResult parseResponse(ByteArrayOutputStream os) {
        BaseResult result = null;
        try {

            JsonParser<LoginResult> parser = new JsonParser<LoginResult>();
            // Null is returned if the decode throws.
            result = parser.parse(new String(os.toByteArray(), "utf-8"), LoginResult.class);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }


    @Override
    public final String getUrl() {
        return "http://203.0.113.1:8080/fansclient/login/register.do";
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
