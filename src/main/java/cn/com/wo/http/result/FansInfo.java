/*
 * Profile of a fan as the server returns it: location, bound email and phone, birthday, id, level,
 * avatar, nickname, password, rank, sex and login status, all kept as plain fields.
 * AppStarUpResult and ForgetPwResult both nest it. It is Serializable with a fixed
 * serialVersionUID, so stored copies stay readable while the fields stay compatible.
 */
package cn.com.wo.http.result;

import java.io.Serializable;

public class FansInfo implements Serializable {

    private static final long serialVersionUID = 7311091584861959816L;
    /**
     * 粉丝所在地
     */
    private String area;
    /**
     * 邮箱
     */
    private String bindemail;
    /**
     * 手机号码
     */
    private String bindphone;
    /**
     * 生日
     */
    private String birthday;
    /**
     * 粉丝id
     */
    private String fansid;
    /**
     * 粉丝等级
     */
    private String flevel = "";
    /**
     * 头像
     */
    private String headpic = "";
    /**
     * 粉丝昵称
     */
    private String nickname = "";
    /**
     * 登陆的密码
     */
    private String pwd = "";
    /**
     * 粉丝排名
     */
    private String rank = "";

    /**
     * 性别
     */
    private String sex;

    /**
     * 粉丝登陆状态
     */
    private int status;

    /**
     * area, bindemail, bindphone, birthday, fansid and sex start as null. flevel, headpic,
     * nickname, pwd and rank start as "", so their getters return "" rather than null until set.
     */
    public String getArea() {
        return area;
    }

    public String getBindemail() {
        return bindemail;
    }

    public String getBindphone() {
        return bindphone;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getFansid() {
        return fansid;
    }

    public String getFlevel() {
        return flevel;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns the password string exactly as it was set; nothing here transforms it.
     */
    public String getPwd() {
        return pwd;
    }

    public String getRank() {
        return rank;
    }

    public String getSex() {
        return sex;
    }

    /**
     * This status belongs to the profile and is separate from the status field of AppStarUpResult.
     */
    public int getStatus() {
        return status;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBindemail(String bindemail) {
        this.bindemail = bindemail;
    }

    public void setBindphone(String bindphone) {
        this.bindphone = bindphone;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFansid(String fansid) {
        this.fansid = fansid;
    }

    public void setFlevel(String flevel) {
        this.flevel = flevel;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * The parameter is named logstatus, but it writes the status field that getStatus returns.
     */
    public void setStatus(int logstatus) {
        this.status = logstatus;
    }

}
