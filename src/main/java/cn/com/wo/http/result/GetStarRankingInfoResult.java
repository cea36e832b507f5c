/*
 * Holds a list of StarInfo entries and exposes the first entry's count, ranking and head picture
 * through shortcut getters. These shortcuts read element 0 of starlist each time, so they need the
 * list to be set and non-empty. This StarInfo is a smaller type than GetStarListResult.StarInfo
 * and is separate from it.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

public class GetStarRankingInfoResult extends BaseResult implements Serializable {

	private static final long serialVersionUID = -6506175092320214170L;

	/**
	 * Reads starlist.get(0) directly: a null list throws NullPointerException and an empty list
	 * throws IndexOutOfBoundsException, and the same holds for getRanking and getStarHeadPic.
	 */
	public int getCurrentcount() {
		return starlist.get(0).getCurrentcount();
	}

	public int getRanking() {
		return starlist.get(0).getRanking();
	}

	public String getStarHeadPic() {
		return starlist.get(0).getHeadlogol();
	}

	public List<StarInfo> getStarlist() {
		return starlist;
	}

	public void setCurrentcount(int currentcount) {
		this.currentcount = currentcount;
	}

	public void setRanking(int ranking) {
		this.ranking = ranking;
	}

	public void setStarlist(List<StarInfo> starlist) {
		this.starlist = starlist;
	}

	private int currentcount;
	private int ranking;
	private List<StarInfo> starlist;

	/**
	 * Separate from GetStarListResult.StarInfo despite the shared simple name; it holds only a
	 * count, a ranking and a picture path.
	 */
	public static class StarInfo implements Serializable {

		/**
		 * 5616260158088997898
		 */
		private static final long serialVersionUID = 5616260158088997898L;
		public int getCurrentcount() {
			return currentcount;
		}

		public String getHeadlogol() {
			return headlogol;
		}

		public int getRanking() {
			return ranking;
		}

		public void setCurrentcount(int currentcount) {
			this.currentcount = currentcount;
		}

		public void setHeadlogol(String headlogol) {
			this.headlogol = headlogol;
		}

		public void setRanking(int ranking) {
			this.ranking = ranking;
		}

		private int currentcount;
		private String headlogol;
		private int ranking;

	}

}
