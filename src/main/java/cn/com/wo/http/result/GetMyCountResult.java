/*
 * Holds a list of MyCount entries with six stored counters and two totals computed from them. Each
 * total is worked out on every call from the current counter values, so it never goes stale after
 * a setter runs. All counters start at 0, so both totals read 0 until values are set.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

public class GetMyCountResult extends BaseResult implements Serializable{

	/**
	 * -294021163914232834
	 */
	private static final long serialVersionUID = -294021163914232834L;

	public List<MyCount> getList() {
		return list;
	}

	public void setList(List<MyCount> list) {
		this.list = list;
	}

	private List<MyCount> list;

	public static class MyCount implements Serializable {
		/**
		 * -4710613105062421405
		 */
		private static final long serialVersionUID = -4710613105062421405L;

		public int getCommentmecount() {
			return commentmecount;
		}

		/**
		 * Sums two stored counters on each call, with no field of its own; for example 3 comments
		 * and 5 publishes give 8. Like any int addition, a sum above Integer.MAX_VALUE wraps to a
		 * negative value.
		 */
		public int getMyDynamicCount() {
			return mycommentcount + mypublishcount;
		}

		/**
		 * Adds the two counters for comments and replies aimed at the user, on each call; for
		 * example 2 and 4 give 6.
		 */
		public int getMyMessageCount() {
			return commentmecount + replymecount;
		}

		public int getMycolcount() {
			return mycolcount;
		}

		public int getMycommentcount() {
			return mycommentcount;
		}

		public int getMylovecount() {
			return mylovecount;
		}

		public int getMypublishcount() {
			return mypublishcount;
		}

		public int getReplymecount() {
			return replymecount;
		}

		public void setCommentmecount(int commentmecount) {
			this.commentmecount = commentmecount;
		}

		public void setMycolcount(int mycolcount) {
			this.mycolcount = mycolcount;
		}

		public void setMycommentcount(int mycommentcount) {
			this.mycommentcount = mycommentcount;
		}

		public void setMylovecount(int mylovecount) {
			this.mylovecount = mylovecount;
		}

		public void setMypublishcount(int mypublishcount) {
			this.mypublishcount = mypublishcount;
		}

		public void setReplymecount(int replymecount) {
			this.replymecount = replymecount;
		}

		/**
		 * The explicit zeros match the int default, and they make both computed totals 0 before
		 * any setter is called.
		 */
		private int commentmecount = 0;
		private int mycolcount = 0;
		private int mycommentcount = 0;
		private int mylovecount = 0;
		private int mypublishcount = 0;
		private int replymecount = 0;
	}
}
