/*
 * Describes one photo in an album-detail response: paths, size, counts, display dimensions and two
 * flags. The flags are not stored on their own. getIsCol works them out from the sign of colid,
 * and getIsUp from whether upid is blank. setIsCol and setIsUp write colid and upid back, so the
 * getters agree with what was set. toNewsBean copies a subset of the fields into a
 * NewsListResult.NewsBean.
 */
package cn.com.wo.http.result;

import java.io.Serializable;

import unnamed.StringUtils;

/**
 * 图片实体类
 */
public class AlbumDetailResult$PhotoListBean implements Serializable {

    /**
     * These two values match what getIsCol and getIsUp return.
     */
    public static final int IS_NO = 0;
    public static final int IS_OK = 1;

    private static final long serialVersionUID = 3463659014767053624L;

    private int commentcount = 0;
    private String photodetail;
    private String photopath;
    private String photosize;
    private String thumbnailpath;
    private int downloadcount = 0;
    private int favoritecount = 0;
    private int upcount = 0;
    private int photoid = 0;
    /**
     * The height of 540 and the width of 720 below are only defaults and stay in effect until
     * setHeight or setWidth is called.
     */
    private int height = 540;
    private int width = 720;
    // 小于0表示未收藏
    private int colid = -1;
    /**
     * Starts as "", so a new bean reports getIsUp as 0 until an upid is set.
     */
    private String upid = "";
    /**
     * isUp and isCol only cache the last result worked out by their getters or passed to their
     * setters; each getter call overwrites them.
     */
    private int isUp = 0;
    private int isCol = 0;

    public AlbumDetailResult$PhotoListBean() {
    }

    public int getColid() {
        return this.colid;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public int getDownloadcount() {
        return downloadcount;
    }

    public int getFavoritecount() {
        return favoritecount;
    }

    public int getHeight() {
        return height;
    }

    public int getIsCol() {
        // Any negative colid, such as the default -1, gives 0, while 0 or any positive id gives 1.
        if (colid < 0) {
            isCol = 0;
        } else {
            isCol = 1;
        }
        return isCol;
    }

    public int getIsUp() {
        // A blank upid gives 0; any other value, such as the "1" written by setIsUp, gives 1.
        if (StringUtils.isBlank(upid)) {
            isUp = 0;
        } else {
            isUp = 1;
        }
        return isUp;
    }

    public String getPhotodetail() {
        return this.photodetail;
    }

    public int getPhotoid() {
        return this.photoid;
    }

    public String getPhotopath() {
        return this.photopath;
    }

    public String getPhotosize() {
        return this.photosize;
    }

    public String getThumbnailpath() {
        return this.thumbnailpath;
    }

    public int getUpcount() {
        return upcount;
    }

    public String getUpid() {
        return this.upid;
    }

    public int getWidth() {
        return width;
    }

    public void setColid(int colid) {
        this.colid = colid;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public void setDownloadcount(int downloadcount) {
        this.downloadcount = downloadcount;
    }

    public void setFavoritecount(int favoritecount) {
        this.favoritecount = favoritecount;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIsCol(int isCol) {
        // Only 0 clears the flag by setting colid to -1. Any other value, for example 2, stores
        // colid 1, which overwrites whatever collection id colid held.
        if (isCol == 0) {
            this.colid = -1;
        } else {
            this.colid = 1;
        }
        this.isCol = isCol;
    }

    public void setIsUp(int isup) {
        // Mirrors setIsCol: 0 stores an empty upid and any other value stores "1", so getIsUp
        // later returns 0 or 1 to match.
        if (isup == 0) {
            this.upid = "";
        } else {
            this.upid = "1";
        }
        this.isUp = isup;
    }

    public void setPhotodetail(String photodetail) {
        this.photodetail = photodetail;
    }

    public void setPhotoid(int photoid) {
        this.photoid = photoid;
    }

    public void setPhotopath(String photopath) {
        this.photopath = photopath;
    }

    public void setPhotosize(String photosize) {
        this.photosize = photosize;
    }

    public void setThumbnailpath(String thumbnailpath) {
        this.thumbnailpath = thumbnailpath;
    }

    public void setUpcount(int upcount) {
        this.upcount = upcount;
    }

    public void setUpid(String upid) {
        this.upid = upid;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Maps photopath to the cover, photoid to the content id and photodetail to the detail URL.
     * comefrom and contenttime are set to empty strings and the content type to the fixed value 7.
     * The other counts, the sizes and the flags are not set on the news bean.
     */
    public NewsListResult.NewsBean toNewsBean() {
        NewsListResult.NewsBean newsBean = new NewsListResult.NewsBean();
        newsBean.setComefrom("");
        newsBean.setCommentcount(commentcount);
        newsBean.setContentcover(photopath);
        newsBean.setContentid(photoid);
        newsBean.setContenttime("");
        newsBean.setContenttype(7);
        newsBean.setDetailurl(photodetail);
        return newsBean;
    }
}
