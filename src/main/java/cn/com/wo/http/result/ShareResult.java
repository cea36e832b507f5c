/*
 * Holds what to share: a title, a link, a cover, a separate share cover and a share description,
 * on top of the base code and message. All five are plain strings that stay null until set, and
 * nothing here chooses between cover and sharecover.
 */
package cn.com.wo.http.result;

import java.io.Serializable;

/**
 * 分享内容信息.
 */
public class ShareResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 1876632572181650306L;

    private String title;
    private String url;
    private String cover;
    /**
     * Stored apart from cover, so the two may differ.
     */
    private String sharecover;
    private String sharedesc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSharecover() {
        return sharecover;
    }

    public void setSharecover(String sharecover) {
        this.sharecover = sharecover;
    }

    public String getSharedesc() {
        return sharedesc;
    }

    public void setSharedesc(String sharedesc) {
        this.sharedesc = sharedesc;
    }

}
