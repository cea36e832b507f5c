/*
 * Holds a list of MvBean entries, each with an id, name, description, cover, path, creation time
 * and two related ids. Both related ids default to -1 instead of 0, while every other field keeps
 * Java's default. The list is null until setList runs.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

public class GetMvDetailResult extends BaseResult implements Serializable{
	/**
	 * -5215013195059991497
	 */
	private static final long serialVersionUID = -5215013195059991497L;
	public List<MvBean> getList() {
		return list;
	}

	public void setList(List<MvBean> list) {
		this.list = list;
	}
	/**
	 * Null until setList is called; getList hands back this same list, not a copy.
	 */
	private List<MvBean> list;
	
	public static class MvBean implements Serializable{
		/**
		 * 5724467229825458255
		 */
		private static final long serialVersionUID = 5724467229825458255L;
		public int getCol_id() {
			return col_id;
		}
		public String getCreatetime() {
			return createtime;
		}
		public String getMvcover() {
			return mvcover;
		}
		public String getMvdesc() {
			return mvdesc;
		}
		public int getMvid() {
			return mvid;
		}
		public String getMvname() {
			return mvname;
		}
		public String getMvpath() {
			return mvpath;
		}
		public int getUp_id() {
			return up_id;
		}
		public void setCol_id(int col_id) {
			this.col_id = col_id;
		}
		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}
		public void setMvcover(String mvcover) {
			this.mvcover = mvcover;
		}
		public void setMvdesc(String mvdesc) {
			this.mvdesc = mvdesc;
		}
		public void setMvid(int mvid) {
			this.mvid = mvid;
		}
		public void setMvname(String mvname) {
			this.mvname = mvname;
		}
		public void setMvpath(String mvpath) {
			this.mvpath = mvpath;
		}
		public void setUp_id(int up_id) {
			this.up_id = up_id;
		}
		
		private String mvpath;
		/**
		 * Starts at -1, as up_id does, so an entry whose id was never set reads -1; a 0 here means
		 * a 0 was explicitly stored.
		 */
		private int col_id = -1;
	    private String mvcover;
	    private String mvdesc;
	    private int mvid;
	    private String mvname;
	    private int up_id = -1;
	    /**
	     * Kept as a string; nothing here parses or formats the time.
	     */
	    private String createtime;
	}

}
