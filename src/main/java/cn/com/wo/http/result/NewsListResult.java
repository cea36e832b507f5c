/*
 * Holds a news list of NewsBean entries. Besides its display fields, each entry has three picture
 * sources: imalist as an array, and photopath and thumbnailpath as comma-separated strings.
 * getImageList copies the array into a list, and the two List1 methods split their strings through
 * toList. All three return a new list that may be empty but is never null, so callers can iterate
 * without checks.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表.
 */
public class NewsListResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 3052300788000325047L;

    private List<NewsBean> list;

    public List<NewsBean> getList() {
        return list;
    }

    public void setList(List<NewsBean> list) {
        this.list = list;
    }

    /**
     * 资讯条目.
     */
    public static class NewsBean implements Serializable {

        private static final long serialVersionUID = 4003377155545844410L;

        private int contentid;
        private int contenttype;
        private String title;
        private String contentcover;
        private String contenttime;
        private String comefrom;
        /**
         * Reads 0 when never set.
         */
        private int commentcount;
        /** 1 表示置顶 */
        private int istop;
        private int starid;
        private int type;
        private String detailurl;
        private int state;
        /** 原图, 逗号分隔 */
        private String photopath;
        /** 缩略图, 逗号分隔 */
        private String thumbnailpath;
        /** 图片列表 */
        private String[] imalist;

        public int getContentid() {
            return contentid;
        }

        public void setContentid(int contentid) {
            this.contentid = contentid;
        }

        public int getContenttype() {
            return contenttype;
        }

        public void setContenttype(int contenttype) {
            this.contenttype = contenttype;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContentcover() {
            return contentcover;
        }

        public void setContentcover(String contentcover) {
            this.contentcover = contentcover;
        }

        public String getContenttime() {
            return contenttime;
        }

        public void setContenttime(String contenttime) {
            this.contenttime = contenttime;
        }

        public String getComefrom() {
            return comefrom;
        }

        public void setComefrom(String comefrom) {
            this.comefrom = comefrom;
        }

        public int getCommentcount() {
            return commentcount;
        }

        public void setCommentcount(int commentcount) {
            this.commentcount = commentcount;
        }

        public int getIstop() {
            return istop;
        }

        public void setIstop(int istop) {
            this.istop = istop;
        }

        public int getStarid() {
            return starid;
        }

        public void setStarid(int starid) {
            this.starid = starid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDetailurl() {
            return detailurl;
        }

        public void setDetailurl(String detailurl) {
            this.detailurl = detailurl;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getPhotopath() {
            return photopath;
        }

        public void setPhotopath(String photopath) {
            this.photopath = photopath;
        }

        public String getThumbnailpath() {
            return thumbnailpath;
        }

        public void setThumbnailpath(String thumbnailpath) {
            this.thumbnailpath = thumbnailpath;
        }

        /**
         * Returns the stored array itself, so writes to it change the bean.
         */
        public String[] getImalist() {
            return imalist;
        }

        public void setImalist(String[] imalist) {
            this.imalist = imalist;
        }

        /**
         * 图片列表 (imalist), 没有时为空列表.
         */
        public List<String> getImageList() {
            // A new list on each call, so adding to it leaves imalist unchanged.
            List<String> list = new ArrayList<String>();
            if (imalist != null) {
                // Elements are copied as they are, including null or empty ones, unlike toList,
                // which drops empty pieces.
                for (String s : imalist) {
                    list.add(s);
                }
            }
            return list;
        }

        /**
         * 原图列表, 来自逗号分隔的 photopath.
         */
        public List<String> getPhotopathList1() {
            // Each call splits the string again and returns a new list.
            return toList(photopath);
        }

        /**
         * 缩略图列表, 来自逗号分隔的 thumbnailpath.
         */
        public List<String> getThumbnailpathList1() {
            return toList(thumbnailpath);
        }

        /**
         * 逗号分隔的路径转为列表, 空值得到空列表.
         */
        private static List<String> toList(String paths) {
            List<String> list = new ArrayList<String>();
            // Null and an empty string both give an empty list before split is reached.
            if (paths == null || paths.length() == 0) {
                return list;
            }
            // split treats the comma as a regular expression that matches itself and drops
            // trailing empty pieces; e.g. "a,,b," gives [a, b] after the check below, while "a, b"
            // keeps the space in " b".
            for (String path : paths.split(",")) {
                // Skips the empty piece left between two adjacent commas.
                if (path.length() > 0) {
                    list.add(path);
                }
            }
            return list;
        }

    }
}
