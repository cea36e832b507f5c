/*
 * Holds two pairs of int values, a ranking with its points under the l prefix and another under
 * the b prefix. All four start at 0 and are returned exactly as set, with nothing derived.
 */
package cn.com.wo.http.result;

import java.io.Serializable;

public class GetFsStarFansMyRankingInfoResult extends BaseResult implements Serializable{

	/**
	 * -9165984601440793906
	 */
	private static final long serialVersionUID = -9165984601440793906L;

	public int getBpoints() {
		return bpoints;
	}

	public int getBranking() {
		return branking;
	}
	
	public int getLpoints() {
		return lpoints;
	}

	public int getLranking() {
		return lranking;
	}

	public void setBpoints(int bpoints) {
		this.bpoints = bpoints;
	}

	public void setBranking(int branking) {
		this.branking = branking;
	}

	public void setLpoints(int lpoints) {
		this.lpoints = lpoints;
	}

	public void setLranking(int lranking) {
		this.lranking = lranking;
	}

	private int lranking;
	private int lpoints;
	private int branking;
	private int bpoints;
}
