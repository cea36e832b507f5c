/*
 * Holds a list of Points entries for a ranking, each with a fan id, type, nickname, head picture,
 * current and total points, and a position. The entries only store values; nothing here sorts them
 * by ranking or checks that positions are unique, and the list is null until setPointslist runs.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

public class GetFsStarFansCurrWeekRankInfoResult extends BaseResult implements Serializable{

	/**
	 * -7113684632420599104
	 */
	private static final long serialVersionUID = -7113684632420599104L;
	private List<Points> pointslist;
	
	public List<Points> getPointslist() {
		return pointslist;
	}

	public void setPointslist(List<Points> pointslist) {
		this.pointslist = pointslist;
	}


	/**
	 * Shares its simple name with GetFansPointsListResult.Points, but its fields differ (fanstype,
	 * headpic and nickname instead of star fields), so the two are not interchangeable.
	 */
	public static class Points implements Serializable{
		/**
		 * -4467531803096250410
		 */
		private static final long serialVersionUID = -4467531803096250410L;
		public int getCurrentpoints() {
			return currentpoints;
		}
		public String getFansid() {
			return fansid;
		}
		public int getFanstype() {
			return fanstype;
		}
		public String getHeadpic() {
			return headpic;
		}
		public String getNickname() {
			return nickname;
		}
		public int getRanking() {
			return ranking;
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
		public void setFanstype(int fanstype) {
			this.fanstype = fanstype;
		}
		public void setHeadpic(String headpic) {
			this.headpic = headpic;
		}
		public void setNickname(String nickname) {
			this.nickname = nickname;
		}
		public void setRanking(int ranking) {
			this.ranking = ranking;
		}
		public void setTotalpoints(int totalpoints) {
			this.totalpoints = totalpoints;
		}

		private int currentpoints;
		private String fansid;
		/**
		 * A raw int with no constants defined for its values, so any int set here is kept as is.
		 */
		private int fanstype;
		private String headpic;
		private String nickname;
		/**
		 * Stored as given; no check ties it to currentpoints or totalpoints.
		 */
		private int ranking;
		private int totalpoints;
	}

}
