/*
 * Holds the login or registration reply: the fan's info plus an optional activity notice made of a
 * type code and its text, on top of the base code and message.
 */
package cn.com.wo.http.result;

import java.io.Serializable;

/**
 * 登录和注册的返回结果: 粉丝信息和活动提示.
 */
public class LoginResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 6733131366023003391L;

    /**
     * With no import or nested class of that name, FansInfo here is this package's own type, not
     * the nested one in the rank result.
     */
    private FansInfo fansinfo;
    /** 活动类型, -1 表示没有提示 */
    private int acttype = -1;
    /** 提示内容 */
    private String noticetxt;

    public FansInfo getFansinfo() {
        return fansinfo;
    }

    public void setFansinfo(FansInfo fansinfo) {
        this.fansinfo = fansinfo;
    }

    public int getActtype() {
        return acttype;
    }

    public void setActtype(int acttype) {
        this.acttype = acttype;
    }

    public String getNoticetxt() {
        return noticetxt;
    }

    public void setNoticetxt(String noticetxt) {
        this.noticetxt = noticetxt;
    }

}
