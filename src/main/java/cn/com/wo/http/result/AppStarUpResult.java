/*
 * Carries the server's answer at app start-up: qzid, a login status, a last-login value and a
 * nested FansInfo profile. FansInfo has a status field of its own, and the two status values are
 * set separately.
 */
package cn.com.wo.http.result;

import java.io.Serializable;

public class AppStarUpResult extends BaseResult implements Serializable {
    private static final long serialVersionUID = -791792413890096920L;

    private int qzid;

    /**
     * 粉丝登陆状态
     */
    private int status;

    /**
     * Held as a long with no conversion here.
     */
    private long lastlogin;

    /**
     * Stays null until setFansinfo is called, so callers should check for null before reading the
     * profile.
     */
    private FansInfo fansinfo;

    public FansInfo getFansinfo() {
        return fansinfo;
    }

    public long getLastlogin() {
        return lastlogin;
    }

    public int getQzid() {
        return qzid;
    }

    public int getStatus() {
        return status;
    }

    public void setFansinfo(FansInfo fansinfo) {
        this.fansinfo = fansinfo;
    }

    public void setLastlogin(long lastlogin) {
        this.lastlogin = lastlogin;
    }

    public void setQzid(int qzid) {
        this.qzid = qzid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
