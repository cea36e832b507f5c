/*
 * Holds a topic list of TopicBean entries and one detail page address for the whole list. Each
 * TopicBean carries the topic text, type codes, a circle id, counts, the author, photos and the
 * current user's like flag. toNewsBean maps a topic onto a NewsListResult.NewsBean so topics can
 * be shown like news rows: fields are copied one to one and the first photo becomes the cover.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

/**
 * 话题列表.
 */
public class TopicListResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = -9022796373018519420L;

    private List<TopicBean> topiclist;
    /** 话题详情页地址 */
    private String detailurl;

    public List<TopicBean> getTopiclist() {
        return topiclist;
    }

    public void setTopiclist(List<TopicBean> topiclist) {
        this.topiclist = topiclist;
    }

    public String getDetailurl() {
        return detailurl;
    }

    public void setDetailurl(String detailurl) {
        this.detailurl = detailurl;
    }

    /**
     * 话题.
     */
    public static class TopicBean implements Serializable {

        private static final long serialVersionUID = 774678826663027296L;

        private int topicid;
        private String topiccontent;
        /** 1 普通话题 */
        private int topictype;
        private int type;
        private int contenttype;
        /** 圈子id, -1 表示没有 */
        private int qzid = -1;
        private String publishtime;
        private int commentcount;
        private int upcount;
        private int istop;
        /** 1 是精华 */
        private int ischoice;
        private String flevel;
        private String headPic;
        private String nickName;
        /**
         * May be null or empty; toNewsBean checks both.
         */
        private List<String> photos;

        public int getTopicid() {
            return topicid;
        }

        public void setTopicid(int topicid) {
            this.topicid = topicid;
        }

        public String getTopiccontent() {
            return topiccontent;
        }

        public void setTopiccontent(String topiccontent) {
            this.topiccontent = topiccontent;
        }

        public int getTopictype() {
            return topictype;
        }

        public void setTopictype(int topictype) {
            this.topictype = topictype;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getContenttype() {
            return contenttype;
        }

        public void setContenttype(int contenttype) {
            this.contenttype = contenttype;
        }

        public int getQzid() {
            return qzid;
        }

        public void setQzid(int qzid) {
            this.qzid = qzid;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public void setPublishtime(String publishtime) {
            this.publishtime = publishtime;
        }

        public int getCommentcount() {
            return commentcount;
        }

        public void setCommentcount(int commentcount) {
            this.commentcount = commentcount;
        }

        public int getUpcount() {
            return upcount;
        }

        public void setUpcount(int upcount) {
            this.upcount = upcount;
        }

        public int getIstop() {
            return istop;
        }

        public void setIstop(int istop) {
            this.istop = istop;
        }

        public int getIschoice() {
            return ischoice;
        }

        public void setIschoice(int ischoice) {
            this.ischoice = ischoice;
        }

        public String getFlevel() {
            return flevel;
        }

        public void setFlevel(String flevel) {
            this.flevel = flevel;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }

        /** 1 表示当前用户已赞 */
        private int isUp;

        /**
         * 当前用户是否已赞
         */
        public boolean isUp() {
            // Only the value 1 counts as liked; 0, any other value or an unset field reads false.
            return isUp == 1;
        }

        /**
         * Takes the raw int; e.g. setIsUp(2) makes isUp() return false.
         */
        public void setIsUp(int isUp) {
            this.isUp = isUp;
        }

        /**
         * 转为资讯条目: 话题内容为标题, 图片为图片列表, 第一张图为封面.
         */
        public NewsListResult.NewsBean toNewsBean() {
            // Fields with no topic counterpart (istop, type, state, detailurl, photopath,
            // thumbnailpath) keep their defaults in the new bean.
            NewsListResult.NewsBean bean = new NewsListResult.NewsBean();
            bean.setContentid(topicid);
            bean.setContenttype(contenttype);
            bean.setTitle(topiccontent);
            bean.setContenttime(publishtime);
            bean.setComefrom(nickName);
            bean.setCommentcount(commentcount);
            // The circle id fills starid, so a topic with no circle gives a news entry whose
            // starid is -1.
            bean.setStarid(qzid);
            // With photos present, the first becomes the cover and all of them go into a new array
            // for imalist, so later changes to photos do not reach the bean; e.g. [p1, p2] gives
            // cover p1 and imalist {p1, p2}.
            if (photos != null && photos.size() > 0) {
                bean.setContentcover(photos.get(0));
                bean.setImalist(photos.toArray(new String[photos.size()]));
            } else {
                // Without photos the cover is an empty string rather than null, and imalist stays
                // null, so getImageList on the result returns an empty list.
                bean.setContentcover("");
            }
            return bean;
        }

    }
}
