package cn.com.wo.http.result;

import java.io.Serializable;

/**
 * 版本检查的返回结果.
 */
public class VersionResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = -6921692654056874783L;

    /** 0 不需要更新, 1 可选更新, 2 强制更新 */
    private int needupdate;
    private String downloadurl;
    private String updateversion;
    private String updateinfo;

    public int getNeedupdate() {
        return needupdate;
    }

    public void setNeedupdate(int needupdate) {
        this.needupdate = needupdate;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public String getUpdateversion() {
        return updateversion;
    }

    public void setUpdateversion(String updateversion) {
        this.updateversion = updateversion;
    }

    public String getUpdateinfo() {
        return updateinfo;
    }

    public void setUpdateinfo(String updateinfo) {
        this.updateinfo = updateinfo;
    }

}
