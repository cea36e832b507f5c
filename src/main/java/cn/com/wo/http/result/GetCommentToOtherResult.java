/*
 * Holds a list of comment entries and turns any one of them into a NewsListResult.NewsBean through
 * toNewsBean. The outer class only stores the list, and each CommentBean carries plain values
 * behind getter and setter pairs. toNewsBean is the only method that does more than return or
 * store a field: it builds a news item from the comment's photo path, link id, time, detail URL,
 * title and content type. GetReplyToMeResult reuses CommentBean, so changes to its fields or to
 * toNewsBean affect both results.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

import unnamed.AppUtils;

public class GetCommentToOtherResult extends BaseResult implements Serializable{

	/**
	 * 2501469128015577017
	 */
	private static final long serialVersionUID = 2501469128015577017L;

	public List<CommentBean> getList() {
		return list;
	}

	public void setList(List<CommentBean> list) {
		this.list = list;
	}

	/**
	 * Null until setList is called; getList returns this same reference, so callers that change
	 * the returned list change the list held here.
	 */
	private List<CommentBean> list;
	
	public static class CommentBean implements Serializable{
		/**
		 * 656286155143146732
		 */
		private static final long serialVersionUID = 656286155143146732L;
		
		/**
		 * Starts as an empty string rather than null, unlike the other String fields, which stay
		 * null until their setters run; toNewsBean does not read it.
		 */
		private String flevel = "";
		
		public String getCommentcontent() {
			return commentcontent;
		}
		public int getCommentid() {
			return commentid;
		}
		public String getCommenttime() {
			return commenttime;
		}
		public int getContenttype() {
			return contenttype;
		}
		public String getDetailurl() {
			return detailurl;
		}
		public String getFlevel() {
			return flevel;
		}
		public String getHeadpic() {
			return headpic;
		}
		public int getIslevel1() {
			return islevel1;
		}
		public int getLinkid() {
			return linkid;
		}
		public String getNickname() {
			return nickname;
		}
		public String getPhotopath() {
			return photopath;
		}
		public String getPublishnickname() {
			return publishnickname;
		}
		public String getQzid() {
			return qzid;
		}
		public String getReplycommentcontent() {
			return replycommentcontent;
		}
		public String getReplynickname() {
			return replynickname;
		}
		public String getTitle() {
			return title;
		}
		public void setCommentcontent(String commentcontent) {
			this.commentcontent = commentcontent;
		}
		public void setCommentid(int commentid) {
			this.commentid = commentid;
		}
		public void setCommenttime(String commenttime) {
			this.commenttime = commenttime;
		}
		public void setContenttype(int contenttype) {
			this.contenttype = contenttype;
		}
		public void setDetailurl(String detailurl) {
			this.detailurl = detailurl;
		}
		public void setFlevel(String flevel) {
			this.flevel = flevel;
		}
		public void setHeadpic(String headpic) {
			this.headpic = headpic;
		}
		public void setIslevel1(int islevel1) {
			this.islevel1 = islevel1;
		}
		public void setLinkid(int linkid) {
			this.linkid = linkid;
		}
		public void setNickname(String nickname) {
			this.nickname = nickname;
		}
		public void setPhotopath(String photopath) {
			this.photopath = photopath;
		}
		public void setPublishnickname(String publishnickname) {
			this.publishnickname = publishnickname;
		}
		public void setQzid(String qzid) {
			this.qzid = qzid;
		}
		public void setReplycommentcontent(String replycommentcontent) {
			this.replycommentcontent = replycommentcontent;
		}
		public void setReplynickname(String replynickname) {
			this.replynickname = replynickname;
		}
		public void setTitle(String title) {
			this.title = title;
		}

		private String commentcontent;// 评论内容
		private int commentid;// 评论id
		
		private String commenttime;// 评论时间
		private int contenttype;// 内容类型
		private String detailurl;// 内容url
		private String headpic;// 头像
		
		/**
		 * Stored as a raw int with no constants defined for its values, and not copied by
		 * toNewsBean.
		 */
		private int islevel1;// 是否是一级评论
		private int linkid;// 内容id
		private String nickname;// 昵称
		private String photopath;// 图片地址
		private String publishnickname;// 被回复人昵称
		private String qzid;// 圈子id
		private String replycommentcontent;// 被回复人评论
		private String replynickname;// 回复人昵称
		private String title;// 标题
		
		/**
		 * Builds a new NewsBean on every call, so changing the result never changes this comment.
		 * Only some fields carry over: photopath becomes the cover, linkid the content id,
		 * commenttime the content time, and detailurl and title keep their meaning. The nickname,
		 * head picture, circle and reply fields are dropped.
		 */
		public NewsListResult.NewsBean toNewsBean() {
			NewsListResult.NewsBean newsBean = new NewsListResult.NewsBean();
			// No CommentBean field matches comefrom, so a fixed value is set instead of a copied
			// one.
			newsBean.setComefrom("");
			newsBean.setContentcover(photopath);
			newsBean.setContentid(linkid);
			newsBean.setContenttime(commenttime);
			// The int content type is not copied directly; it passes through
			// AppUtils.toContentType, and whatever that call returns is what the news item
			// receives.
			newsBean.setContenttype(AppUtils.toContentType(contenttype));
			newsBean.setDetailurl(detailurl);
			newsBean.setTitle(title);
			
			return newsBean;
		}
		
	}

}
