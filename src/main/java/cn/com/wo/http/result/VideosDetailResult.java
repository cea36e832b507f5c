package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

/**
 * 合辑的视频列表.
 */
public class VideosDetailResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = -2593840482869305339L;

    private String mvsource;
    private String mvdesc;
    private String lasttime;
    private List<VideoListBean> list;

    public String getMvsource() {
        return mvsource;
    }

    public void setMvsource(String mvsource) {
        this.mvsource = mvsource;
    }

    public String getMvdesc() {
        return mvdesc;
    }

    public void setMvdesc(String mvdesc) {
        this.mvdesc = mvdesc;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public List<VideoListBean> getList() {
        return list;
    }

    public void setList(List<VideoListBean> list) {
        this.list = list;
    }

    /**
     * 视频.
     */
    public static class VideoListBean implements Serializable {

        private static final long serialVersionUID = 5259434907509393874L;

        private int mvid;
        private String mvname;
        private String mvdesc;
        private String mvcover;
        private String mvpath;
        private int width;
        private int height;
        /** 1 已赞 */
        private int isUp;
        /** 1 已收藏 */
        private int isCol;

        public int getMvid() {
            return mvid;
        }

        public void setMvid(int mvid) {
            this.mvid = mvid;
        }

        public String getMvname() {
            return mvname;
        }

        public void setMvname(String mvname) {
            this.mvname = mvname;
        }

        public String getMvdesc() {
            return mvdesc;
        }

        public void setMvdesc(String mvdesc) {
            this.mvdesc = mvdesc;
        }

        public String getMvcover() {
            return mvcover;
        }

        public void setMvcover(String mvcover) {
            this.mvcover = mvcover;
        }

        public String getMvpath() {
            return mvpath;
        }

        public void setMvpath(String mvpath) {
            this.mvpath = mvpath;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getIsUp() {
            return isUp;
        }

        public void setIsUp(int isUp) {
            this.isUp = isUp;
        }

        public int getIsCol() {
            return isCol;
        }

        public void setIsCol(int isCol) {
            this.isCol = isCol;
        }

        /**
         * 转为资讯条目 (内容类型 9): 描述为标题, 封面为封面.
         */
        public NewsListResult.NewsBean toNewsBean() {
            NewsListResult.NewsBean bean = new NewsListResult.NewsBean();
            bean.setContentid(mvid);
            bean.setContenttype(9);
            bean.setTitle(mvdesc);
            bean.setContentcover(mvcover);
            bean.setComefrom("");
            bean.setContenttime("");
            return bean;
        }

    }
}
