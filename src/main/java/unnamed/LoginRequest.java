/*
 * Carries a fan's login credentials plus optional profile details and turns them into a signed
 * parameter set, then parses the server's JSON reply into a LoginResult. The constructor only
 * stores values. buildParams reads them, together with the device IMEI, when the request is built,
 * and parseResponse decodes the reply bytes.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.LoginResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 登录通讯类
 */
public final class LoginRequest extends BaseRequest implements Request {

    /**
     * 帐号
     */
    private String fansAccount;
    /**
     * 登陆密码
     */
    private String pwd;

    /**
     * 帐号类型
     */
    private String accountType;

    /**
     * 昵称
     */
    private String nickname;

    /**
     * 性别
     */
    private String sex;

    /**
     * 头像地址
     */
    private String headPicUrl;

    /**
     * 省份
     */
    private String province;

    /**
     * 城市
     */
    private String city;

    /**
     * 唯一标识
     */
    private String unionId;

    /**
     * 群组ID
     */
    private String qzId = "";

    /**
     * The group id is not among the constructor parameters, so qzId always keeps its field
     * initializer when buildParams runs.
     */
    public LoginRequest(String fansAccount, String pwd, String accountType, String nickname, String sex, String headPicUrl
            , String province, String city, String unionId) {

        this.fansAccount = fansAccount;
        this.pwd = pwd;
        this.accountType = accountType;
        this.nickname = nickname;
        this.sex = sex;
        this.headPicUrl = headPicUrl;
        this.province = province;
        this.city = city;
        this.unionId = unionId;

    }


    /**
     * 成员函数
     */
    @Override
    public final String buildParams() {
        RequestParams requestParams = new RequestParams();

        // The login form is always built signed, unlike the group check request.
        requestParams.signed = true;

        requestParams.addParam("fansaccount", this.fansAccount);
        requestParams.addParam("account_type", this.accountType);
        requestParams.addParam("pwd", this.pwd);
        requestParams.addParam("qzid", this.qzId);
        // The IMEI is fetched from DeviceInfo2 each time buildParams runs rather than being stored
        // with the other fields.
        requestParams.addParam("imei", DeviceInfo2.getImei());
        // The profile fields from here down pass false as the third argument, while the
        // credentials above use the two-argument form. Keep that split when adding fields.
        requestParams.addParam("nickname", this.nickname, false);
        requestParams.addParam("sex", this.sex, false);
        requestParams.addParam("headpicurl", this.headPicUrl, false);
        requestParams.addParam("province", this.province, false);
        requestParams.addParam("city", this.city, false);
        requestParams.addParam("unionid", this.unionId, false);

        return requestParams.build();
    }


    @Override
    protected final BaseResult parseResponse(ByteArrayOutputStream os) {
        BaseResult result = null;
        try {

            JsonParser<LoginResult> parser = new JsonParser<LoginResult>();
            // The reply is decoded as UTF-8. On an encoding exception only the stack trace is
            // printed and the method returns null.
            result = parser.parse(new String(os.toByteArray(), "utf-8"), LoginResult.class);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }


    @Override
    public final String getUrl() {
        return "http://203.0.113.1:8080/fansclient/login/login.do";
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
