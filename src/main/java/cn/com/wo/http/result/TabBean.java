/*
 * Describes one tab on a star page: its id and name, the star it belongs to, and a needRefresh
 * flag. Unlike the reply types beside it, it does not extend BaseResult and has no result code.
 */
package cn.com.wo.http.result;

import java.io.Serializable;

/**
 * 明星页的标签页.
 */
public class TabBean implements Serializable {

    private static final long serialVersionUID = 2817753207316841052L;

    private int tabid;
    private String tabName;
    private int starid;
    private String starname;
    /** 标签页是否需要重新加载 */
    private boolean needRefresh;

    public int getTabid() {
        return tabid;
    }

    public void setTabid(int tabid) {
        this.tabid = tabid;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getStarid() {
        return starid;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    public String getStarname() {
        return starname;
    }

    public void setStarname(String starname) {
        this.starname = starname;
    }

    /**
     * False until set; nothing here clears it after a reload.
     */
    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
