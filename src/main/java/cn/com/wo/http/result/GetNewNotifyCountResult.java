/*
 * Carries the counts of new messages as a list of type and count pairs, one CountBean per entry.
 * Nothing here merges duplicate types or looks a type up; readers scan the list themselves.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

/**
 * 各类新消息的数量.
 */
public class GetNewNotifyCountResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = -3196725921109904760L;

    private List<CountBean> countlist;

    public List<CountBean> getCountlist() {
        return countlist;
    }

    public void setCountlist(List<CountBean> countlist) {
        this.countlist = countlist;
    }

    /**
     * 一类新消息: 类型和数量.
     */
    public static class CountBean implements Serializable {

        private static final long serialVersionUID = -3692030070762553288L;

        /**
         * A free string; the shown code compares it to no values.
         */
        private String type;
        /**
         * Reads 0 when never set.
         */
        private int count;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

    }
}
