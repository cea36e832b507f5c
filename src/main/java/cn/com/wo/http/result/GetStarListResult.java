/*
 * Holds a list of StarInfo entries, each of which can carry one StarDetail in basejson along with
 * counts, picture paths, tab data and two int flags. StarInfo defines named constants for the two
 * values it expects in guanzhu, but its setter accepts any int. GetStarsResult stores lists of
 * this same StarInfo type, so changing it affects both results.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

public class GetStarListResult extends BaseResult implements Serializable{

	/**
	 * 3137741943204495455
	 */
	private static final long serialVersionUID = 3137741943204495455L;
	public List<StarInfo> getStarlist() {
		return starlist;
	}

	public void setStarlist(List<StarInfo> starlist) {
		this.starlist = starlist;
	}

	/**
	 * Null until setStarlist is called; getStarlist returns the same list, not a copy.
	 */
	private List<StarInfo> starlist;
	
	public static class StarInfo implements Serializable{
		/**
		 * -8374712836490911014
		 */
		private static final long serialVersionUID = -8374712836490911014L;
		
		/**
		 * These are the two values named for guanzhu; the field starts at 0, which equals
		 * GUAN_ZHU_WEI, and setGuanzhu stores any int, not only these two.
		 */
		public static final int GUAN_ZHU_WEI = 0;
		public static final int GUAN_ZHU_YI = 1;
		
		/**
		 * Returns the nested StarDetail by reference, or null when setBasejson was never called.
		 */
		public StarDetail getBasejson() {
			return basejson;
		}
		public int getCurrentcount() {
			return currentcount;
		}
		public int getGuanzhu() {
			return guanzhu;
		}
		/**
		 * hastabs and tabnames are stored as raw strings; nothing here splits tabnames or reads
		 * hastabs as a flag.
		 */
		public String getHastabs() {
			return hastabs;
		}
		public String getHeadlogob() {
			return headlogob;
		}
		public String getHeadlogol() {
			return headlogol;
		}
		/**
		 * The getter keeps the isSelect name, so the property is read through getIsSelect; it
		 * starts at 0 and stores any int given.
		 */
		public int getIsSelect() {
			return isSelect;
		}
		public String getStarid() {
			return starid;
		}
		public String getStarname() {
			return starname;
		}
		public String getTabnames() {
			return tabnames;
		}
		public int getTotalcount() {
			return totalcount;
		}
		public void setBasejson(StarDetail basejson) {
			this.basejson = basejson;
		}
		public void setCurrentcount(int currentcount) {
			this.currentcount = currentcount;
		}
		public void setGuanzhu(int guanzhu) {
			this.guanzhu = guanzhu;
		}
		public void setHastabs(String hastabs) {
			this.hastabs = hastabs;
		}
		public void setHeadlogob(String headlogob) {
			this.headlogob = headlogob;
		}
		public void setHeadlogol(String headlogol) {
			this.headlogol = headlogol;
		}
		public void setIsSelect(int isSelect) {
			this.isSelect = isSelect;
		}
		public void setStarid(String starid) {
			this.starid = starid;
		}
		public void setStarname(String starname) {
			this.starname = starname;
		}
		public void setTabnames(String tabnames) {
			this.tabnames = tabnames;
		}
		public void setTotalcount(int totalcount) {
			this.totalcount = totalcount;
		}
		
		private StarDetail basejson;
		/**
		 * Both counts start at 0, so an entry without counts reads 0 for each; no check keeps
		 * currentcount at or below totalcount.
		 */
		private int totalcount = 0;
		private int currentcount = 0;
		private String hastabs;
		private String headlogob;
		private String headlogol;
		/**
		 * starid is a String here but an int in GetFansPointsListResult.Points, so joining the two
		 * lists by star needs a conversion.
		 */
		private String starid;
		private String starname;
		private String tabnames;
		private int guanzhu = 0; // 是否关注
		
		private int isSelect = 0;// 1 选中
	
		
	}


	/**
	 * All eight detail values are strings, height, weight and birthday included, so no units,
	 * number parsing or date handling happen here.
	 */
	public static class StarDetail implements Serializable{

		/**
		 * 8528181200781807221
		 */
		private static final long serialVersionUID = 8528181200781807221L;
		public String getBirthArea() {
			return birthArea;
		}
		public String getBirthday() {
			return birthday;
		}
		public String getGuoji() {
			return guoji;
		}
		public String getHeight() {
			return height;
		}
		public String getSex() {
			return sex;
		}
		public String getWeight() {
			return weight;
		}
		public String getXingzuo() {
			return xingzuo;
		}
		public String getXuexing() {
			return xuexing;
		}
		public void setBirthArea(String birthArea) {
			this.birthArea = birthArea;
		}
		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}
		public void setGuoji(String guoji) {
			this.guoji = guoji;
		}
		public void setHeight(String height) {
			this.height = height;
		}
		public void setSex(String sex) {
			this.sex = sex;
		}
		public void setWeight(String weight) {
			this.weight = weight;
		}
		public void setXingzuo(String xingzuo) {
			this.xingzuo = xingzuo;
		}
		public void setXuexing(String xuexing) {
			this.xuexing = xuexing;
		}
		
		private String birthArea;
		private String birthday;
	    private String guoji;
	    private String height;
	    private String sex;
	    private String weight;
	    private String xingzuo;
	    private String xuexing;
	}

}
