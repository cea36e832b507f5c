/*
 * Holds a danmaku comment list of TanMu entries, each with the comment text and the commenter's
 * fan id, head picture and nickname. toDanmuBean turns an entry into a DanmuBean for display.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;
import unnamed.DanmuBean;

/**
 * 弹幕 (评论) 列表.
 */
public class TMListResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 2188789885928574666L;

    private List<TanMu> list;

    public List<TanMu> getList() {
        return list;
    }

    public void setList(List<TanMu> list) {
        this.list = list;
    }

    /**
     * 弹幕: 评论内容和评论人.
     */
    public static class TanMu implements Serializable {

        private static final long serialVersionUID = -3424337477830028396L;

        private String commentcontent;
        private int fansid;
        private String headpic;
        private String nickname;

        public String getCommentcontent() {
            return commentcontent;
        }

        public void setCommentcontent(String commentcontent) {
            this.commentcontent = commentcontent;
        }

        public int getFansid() {
            return fansid;
        }

        public void setFansid(int fansid) {
            this.fansid = fansid;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * 转为弹幕条目
         */
        public DanmuBean toDanmuBean() {
            // Only id, text and avatarUrl are set; the nickname is not carried over, and
            // DanmuBean's other fields keep what its constructor gives them.
            DanmuBean bean = new DanmuBean();
            // The int fan id becomes a decimal string; e.g. 1024 gives "1024", and an unset id
            // gives "0".
            bean.id = String.valueOf(fansid);
            bean.text = commentcontent;
            bean.avatarUrl = headpic;
            return bean;
        }

    }
}
