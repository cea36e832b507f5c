/*
 * Holds a list of GetStarListResult.StarInfo, so its entries have the same fields, guanzhu
 * constants and nested StarDetail as that result's list.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

public class GetStarsResult extends BaseResult implements Serializable{
	/**
	 * -4352149670287979759
	 */
	private static final long serialVersionUID = -4352149670287979759L;
	private List<GetStarListResult.StarInfo> stars;
	
	public List<GetStarListResult.StarInfo> getStars() {
		return stars;
	}

	public void setStars(List<GetStarListResult.StarInfo> stars) {
		this.stars = stars;
	}
}
