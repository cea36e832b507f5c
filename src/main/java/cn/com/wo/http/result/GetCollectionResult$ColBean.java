/*
 * One collected item from a collection response: its text, ids, times, a comma-separated photo
 * path, counts, and the uploader's nickname, avatar and level. toNewsBean and toTopicBean turn it
 * into the news or topic bean. Both strip at most one trailing comma from photopath and split the
 * rest on commas. Both also write the trimmed value back into photopath, so each call changes the
 * bean, and a later call sees the shorter string.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;

public class GetCollectionResult$ColBean implements Serializable {
    private static final long serialVersionUID = -8948161389198531296L;

    private int coltype;
    private int colid;
    private int starid;
    /**
     * The string fields start as "", so the conversion methods can call endsWith and split on
     * photopath. If setPhotopath is passed null, those calls throw a NullPointerException.
     */
    private String colcontent = "";
    /**
     * 粉丝id
     */
    private String fansid = "";
    private String coltime = "";
    /**
     * 操作时间
     */
    private String optime = "";
    private int colcontentid;// 内容id
    private String photopath = "";
    private String detailurl = "";
    private String comefrom = "";
    /**
     * commentcount and upcount stay 0 until set; both conversions copy them as they are.
     */
    private int commentcount;
    private int upcount;
    /**
     * 粉丝或者明星等级或等级图片
     */
    private String flevel = "";

    private String sfansname = ""; // 上传粉丝昵称或明星昵称
    private String sfansheadpic = ""; // 上传粉丝头像或明星头像

    public String getColcontent() {
        return colcontent;
    }

    public int getColcontentid() {
        return colcontentid;
    }

    public int getColid() {
        return colid;
    }

    public String getColtime() {
        return coltime;
    }

    public int getColtype() {
        return coltype;
    }

    public String getComefrom() {
        return comefrom;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public String getDetailurl() {
        return detailurl;
    }

    public String getFansid() {
        return fansid;
    }

    public String getFlevel() {
        return flevel;
    }

    public String getOptime() {
        return optime;
    }

    public String getPhotopath() {
        return photopath;
    }

    public String getSfansheadpic() {
        return sfansheadpic;
    }

    public String getSfansname() {
        return sfansname;
    }

    public int getStarid() {
        return starid;
    }

    public int getUpcount() {
        return upcount;
    }

    public void setColcontent(String colcontent) {
        this.colcontent = colcontent;
    }

    public void setColcontentid(int colcontentid) {
        this.colcontentid = colcontentid;
    }

    public void setColid(int colid) {
        this.colid = colid;
    }

    public void setColtime(String coltime) {
        this.coltime = coltime;
    }

    public void setColtype(int colotype) {
        this.coltype = colotype;
    }

    public void setComefrom(String comefrom) {
        this.comefrom = comefrom;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public void setDetailurl(String detailurl) {
        this.detailurl = detailurl;
    }

    public void setFansid(String fansid) {
        this.fansid = fansid;
    }

    public void setFlevel(String flevel) {
        this.flevel = flevel;
    }

    public void setOptime(String optime) {
        this.optime = optime;
    }

    public void setPhotopath(String photopath) {
        this.photopath = photopath;
    }

    public void setSfansheadpic(String sfansheadpic) {
        this.sfansheadpic = sfansheadpic;
    }

    public void setSfansname(String sfansname) {
        this.sfansname = sfansname;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    public void setUpcount(int upcount) {
        this.upcount = upcount;
    }

    /**
     * Copies comefrom, colcontentid, coltime, detailurl, starid, colcontent and commentcount onto
     * the news bean. The cover is first set to "" and then decided from photopath below.
     */
    public NewsListResult.NewsBean toNewsBean() {
        NewsListResult.NewsBean bean = new NewsListResult.NewsBean();
        bean.setComefrom(this.comefrom);
        bean.setContentcover("");
        bean.setContentid(this.colcontentid);
        bean.setContenttime(this.coltime);
        // coltype is passed through AppUtils.toContentType instead of being copied, whereas
        // toTopicBean copies coltype unchanged.
        bean.setContenttype(AppUtils.toContentType(coltype));
        bean.setDetailurl(this.detailurl);
        bean.setStarid(this.starid);
        bean.setTitle(this.colcontent);
        bean.setCommentcount(this.commentcount);

        // Drops one trailing comma and stores the result in the field; for example, "a.jpg,b.jpg,"
        // becomes "a.jpg,b.jpg".
        if (photopath.endsWith(",")) {
            photopath = photopath.substring(0, photopath.length() - 1);
        }

        // The image list is reset to null, and only a coltype other than 1 sets it to the split
        // array. For example, "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"], and an empty photopath gives
        // the one-element array [""].
        bean.setImalist(null);
        if (this.coltype != 1) {
            String[] ss = photopath.split(",");
            bean.setImalist(ss);
        }

        // The cover is the whole trimmed photopath, commas included, when that string is non-empty
        // and does not end with "/". So "a.jpg,b.jpg" becomes the cover as it stands, while "img/"
        // or "" give an empty cover.
        if (!photopath.equals(null) && photopath.length() > 0
                && !photopath.endsWith("/")) { // 判断是否包含图片path
            bean.setContentcover(photopath); // 封面为图片path
        } else {
            bean.setContentcover(""); // 封面为默认图片
        }
        return bean;
    }

    /**
     * Maps the ColBean onto a topic bean: starid goes to qzid, colcontentid to topicid, coltime to
     * publishtime, and sfansname and sfansheadpic to the nickname and avatar.
     */
    public TopicListResult.TopicBean toTopicBean() {
        TopicListResult.TopicBean bean = new TopicListResult.TopicBean();
        bean.setCommentcount(commentcount);
        bean.setHeadPic(sfansheadpic);
        bean.setFlevel(flevel);
        bean.setNickName(sfansname);
        bean.setContenttype(coltype);
        if (photopath.endsWith(",")) {
            photopath = photopath.substring(0, photopath.length() - 1);
        }
        // Unlike toNewsBean, this split runs for every coltype and its pieces are copied into a
        // new ArrayList. An empty photopath therefore yields a one-element list holding "".
        String[] ss = photopath.split(",");
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < ss.length; i++) {
            list.add(ss[i]);
        }
        bean.setPhotos(list);
        bean.setPublishtime(coltime);
        bean.setQzid(starid);
        bean.setTopiccontent(colcontent);
        bean.setTopicid(colcontentid);
        bean.setUpcount(upcount);
        return bean;
    }
}
