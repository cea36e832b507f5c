/*
 * Holds a list of Points entries, each made of ids, a name, a picture path, current and total
 * points and a ranking. The entries are plain holders with no derived values or checks, and the
 * list is null until setPointslist is called.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

public class GetFansPointsListResult extends BaseResult implements Serializable{

	/**
	 * 个人信息积分
	 */
	private static final long serialVersionUID = 6000779972342429972L;
	private List<Points> pointslist;
	
	public List<Points> getPointslist() {
		return pointslist;
	}

	public void setPointslist(List<Points> pointslist) {
		this.pointslist = pointslist;
	}


	/**
	 * Shares its simple name with GetFsStarFansCurrWeekRankInfoResult.Points, which has different
	 * fields, so code that imports or qualifies the name must pick the right one.
	 */
	public static class Points implements Serializable{
		/**
		 * 3411341519811105723
		 */
		private static final long serialVersionUID = 3411341519811105723L;
		/**
		 * The explicit 0 here, and on ranking, matches Java's int default, so an entry whose
		 * points were never set reads 0 either way.
		 */
		private int currentpoints = 0;
		public int getCurrentpoints() {
			return currentpoints;
		}

		public String getFansid() {
			return fansid;
		}

		public String getHeadlogol() {
			return headlogol;
		}

		public int getRanking() {
			return ranking;
		}

		public int getStarid() {
			return starid;
		}

		public String getStarname() {
			return starname;
		}

		public int getTotalpoints() {
			return totalpoints;
		}

		public void setCurrentpoints(int currentpoints) {
			this.currentpoints = currentpoints;
		}

		public void setFansid(String fansid) {
			this.fansid = fansid;
		}

		public void setHeadlogol(String headlogol) {
			this.headlogol = headlogol;
		}

		public void setRanking(int ranking) {
			this.ranking = ranking;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public void setStarname(String starname) {
			this.starname = starname;
		}

		public void setTotalpoints(int totalpoints) {
			this.totalpoints = totalpoints;
		}

		/**
		 * fansid is a String while starid is an int, so code that compares these ids with ids held
		 * elsewhere as a different type must convert them first.
		 */
		private String fansid;
		private String headlogol;
		private int ranking = 0;
		private int starid;
		private String starname;
		private int totalpoints;
	}

}
