/*
 * Holds a list of NotifyBean entries in which every value, ids and times included, is a String.
 * Nothing is parsed, compared or checked: each getter returns exactly what its setter stored, and
 * unset fields stay null. Code that needs numbers or dates from these entries must convert them
 * itself.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

public class GetNotifysResult extends BaseResult implements Serializable{
	/**
	 * -6913589263809650494
	 */
	private static final long serialVersionUID = -6913589263809650494L;
	
	public List<NotifyBean> getNotifylist() {
		return notifylist;
	}

	public void setNotifylist(List<NotifyBean> notifylist) {
		this.notifylist = notifylist;
	}

	/**
	 * Null until setNotifylist is called; the getter returns this same reference.
	 */
	private List<NotifyBean> notifylist;
	
	public static class NotifyBean implements Serializable{
		/**
		 * 5058603655610887629
		 */
		private static final long serialVersionUID = 5058603655610887629L;
		public String getCreateop() {
			return createop;
		}
		public String getCreatetime() {
			return createtime;
		}
		public String getEndtime() {
			return endtime;
		}
		public String getFansid() {
			return fansid;
		}
		/**
		 * linkid is a String here, while CommentBean in GetCommentToOtherResult stores its linkid
		 * as an int, so matching the two needs a conversion.
		 */
		public String getLinkid() {
			return linkid;
		}
		public String getNotifyid() {
			return notifyid;
		}
		/**
		 * notifytype and status are free strings with no constants defined for them, so any text
		 * set here is kept as is.
		 */
		public String getNotifytype() {
			return notifytype;
		}
		public String getStarttime() {
			return starttime;
		}
		public String getStatus() {
			return status;
		}
		public String getTextcontent() {
			return textcontent;
		}
		public String getTitle() {
			return title;
		}
		public void setCreateop(String createop) {
			this.createop = createop;
		}
		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}
		public void setEndtime(String endtime) {
			this.endtime = endtime;
		}
		public void setFansid(String fansid) {
			this.fansid = fansid;
		}
		public void setLinkid(String linkid) {
			this.linkid = linkid;
		}
		public void setNotifyid(String notifyid) {
			this.notifyid = notifyid;
		}
		public void setNotifytype(String notifytype) {
			this.notifytype = notifytype;
		}
		public void setStarttime(String starttime) {
			this.starttime = starttime;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public void setTextcontent(String textcontent) {
			this.textcontent = textcontent;
		}
		public void setTitle(String title) {
			this.title = title;
		}

		private String createop;
		private String createtime;
	    /**
	     * The start and end times are separate strings, and no check keeps starttime before
	     * endtime or confirms either is a valid time.
	     */
	    private String endtime;
	    private String fansid;
	    private String linkid;
	    private String notifyid;
	    private String notifytype;
	    private String starttime;
	    private String status;
	    private String textcontent;
	    private String title;
	}

}
