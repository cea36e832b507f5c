/*
 * Holds the reply to publishing a topic: the base result code and message, plus the new topic's
 * id.
 */
package cn.com.wo.http.result;

import java.io.Serializable;

/**
 * 发表话题的返回结果.
 */
public class AddTopicResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 1739443552384596695L;

    /** 新话题的id */
    private String topicid;

    public String getTopicid() {
        return topicid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

}
