/*
 * Holds one int, ischeck, with UN_CHECK and CHECKED named as 0 and 1. It starts at 0, which equals
 * UN_CHECK, and setIscheck stores any int, not only these two.
 */
package cn.com.wo.http.result;

import java.io.Serializable;

public class IsCheckResult extends BaseResult implements Serializable{

	/**
	 * 5611710390091225219
	 */
	private static final long serialVersionUID = 5611710390091225219L;
	public static final int UN_CHECK = 0;
	public static final int CHECKED = 1;
	public int getIscheck() {
		return ischeck;
	}

	public void setIscheck(int ischeck) {
		this.ischeck = ischeck;
	}
	private int ischeck = 0;

}
