/*
 * Holds the user's own topics, reusing TopicListResult.TopicBean for each entry, plus the detail
 * page address.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

/**
 * 我的话题.
 */
public class MyTopicListResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = -4843450691681147260L;

    private List<TopicListResult.TopicBean> topiclist;
    /** 话题详情页地址 */
    private String detailurl;

    /**
     * The accessors are named TopicList while the field is topiclist; both read and write that
     * same list.
     */
    public List<TopicListResult.TopicBean> getTopicList() {
        return topiclist;
    }

    public void setTopicList(List<TopicListResult.TopicBean> topiclist) {
        this.topiclist = topiclist;
    }

    public String getDetailurl() {
        return detailurl;
    }

    public void setDetailurl(String detailurl) {
        this.detailurl = detailurl;
    }

}
