/*
 * Response to a forgot-password request, carrying a last-login value and a FansInfo profile, the
 * same pair of fields AppStarUpResult holds.
 */
package cn.com.wo.http.result;

public class ForgetPwResult extends BaseResult {

    private static final long serialVersionUID = -3657417063301986663L;

    private long lastlogin;

    /**
     * Stays null until setFansinfo is called.
     */
    private FansInfo fansinfo;

    public FansInfo getFansinfo() {
        return fansinfo;
    }

    public long getLastlogin() {
        return lastlogin;
    }

    public void setFansinfo(FansInfo fansinfo) {
        this.fansinfo = fansinfo;
    }

    public void setLastlogin(long lastlogin) {
        this.lastlogin = lastlogin;
    }
}
