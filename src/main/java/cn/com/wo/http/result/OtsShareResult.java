/*
 * Holds the reply to reporting a share, adding the running share count to the base code and
 * message; the count reads 0 when never set.
 */
package cn.com.wo.http.result;

import java.io.Serializable;

/**
 * 分享上报的返回结果.
 */
public class OtsShareResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = -8302193421795284035L;

    /** 累计分享次数 */
    private int sharecount;

    public int getSharecount() {
        return sharecount;
    }

    public void setSharecount(int sharecount) {
        this.sharecount = sharecount;
    }

}
