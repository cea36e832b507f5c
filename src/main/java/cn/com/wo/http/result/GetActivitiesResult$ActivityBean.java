/*
 * One entry from the activity list: id, type, name, URL, cover, start and end time strings, an
 * over-time flag, a status and a time description. status is compared with the ACTIVITY_*
 * constants but is never checked against them. toNewsBean turns the entry into a
 * NewsListResult.NewsBean, copying status into the news bean's state.
 */
package cn.com.wo.http.result;

import java.io.Serializable;

public class GetActivitiesResult$ActivityBean implements Serializable {

    private static final long serialVersionUID = -3312391712416899599L;
    public static final int ACTIVITY_END = -2; // 已经结束
    public static final int ACTIVITY_NO_START = -1; // 未开始
    public static final int ACTIVITY_START_NO_END = 0; // 已开始，未结束
    public static final int ACTIVITY_DURING_SETTOP = 1; // 置顶activity

    private int activityid;
    private int activitytype;
    private String actname;
    private String acturl;
    private String cover;
    private String endtime;
    /**
     * A plain int with no constants attached; it stays 0 until set.
     */
    private int isovertime;
    private String starttime;
    /**
     * The default -1 equals ACTIVITY_NO_START, so a bean whose status is never set reads as not
     * started.
     */
    private int status = -1;
    private String timedesc;

    public int getActivityid() {
        return activityid;
    }

    public int getActivitytype() {
        return activitytype;
    }

    public String getActname() {
        return actname;
    }

    public String getActurl() {
        return acturl;
    }

    public String getCover() {
        return cover;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getIsovertime() {
        return isovertime;
    }

    public String getStarttime() {
        return starttime;
    }

    public int getStatus() {
        return status;
    }

    public String getTimedesc() {
        return timedesc;
    }

    public void setActivityid(int activityid) {
        this.activityid = activityid;
    }

    public void setActivitytype(int activitytype) {
        this.activitytype = activitytype;
    }

    public void setActname(String actname) {
        this.actname = actname;
    }

    public void setActurl(String acturl) {
        this.acturl = acturl;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setIsovertime(int isovertime) {
        this.isovertime = isovertime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimedesc(String timedesc) {
        this.timedesc = timedesc;
    }

    /**
     * Maps activityid to the content id, activitytype to the content type, acturl to the detail
     * URL, actname to the title and status to the state. cover, starttime, endtime, isovertime and
     * timedesc are not set on the news bean.
     */
    public NewsListResult.NewsBean toNewsBean() {
        NewsListResult.NewsBean newsBean = new NewsListResult.NewsBean();
        newsBean.setContentid(this.activityid);
        // activitytype goes in unchanged, whereas GetCollectionResult$ColBean first converts its
        // coltype through AppUtils.toContentType.
        newsBean.setContenttype(this.activitytype);
        newsBean.setDetailurl(this.acturl);
        newsBean.setTitle(this.actname);
        newsBean.setState(status);
        return newsBean;
    }
}
