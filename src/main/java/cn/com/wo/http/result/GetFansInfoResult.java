/*
 * Stores one fan profile as a FansInfo object plus five separate string values, each behind a
 * plain getter and setter pair. No value is derived or checked, and every field stays null until
 * its setter runs.
 */
package cn.com.wo.http.result;

import java.io.Serializable;

public class GetFansInfoResult extends BaseResult implements Serializable{
	/**
	 * -5706304034940124164
	 */
	private static final long serialVersionUID = -5706304034940124164L;
	private String diqu;
	/**
	 * Held by reference: getFansinfo returns the same object that setFansinfo stored, and it is
	 * null before that call.
	 */
	private FansInfo fansinfo;
	private String phone;
	private String shouhuodizhi;
	private String shouhuoren;
	private String youbian;
	
	public String getDiqu() {
		return diqu;
	}
	public FansInfo getFansinfo() {
		return fansinfo;
	}
	public String getPhone() {
		return phone;
	}
	public String getShouhuodizhi() {
		return shouhuodizhi;
	}
	public String getShouhuoren() {
		return shouhuoren;
	}
	public String getYoubian() {
		return youbian;
	}
	
	public void setDiqu(String diqu) {
		this.diqu = diqu;
	}
	public void setFansinfo(FansInfo fansinfo) {
		this.fansinfo = fansinfo;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setShouhuodizhi(String shouhuodizhi) {
		this.shouhuodizhi = shouhuodizhi;
	}
	public void setShouhuoren(String shouhuoren) {
		this.shouhuoren = shouhuoren;
	}
	public void setYoubian(String youbian) {
		this.youbian = youbian;
	}
	
	
}
