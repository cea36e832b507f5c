/*
 * Serializable holder for the current user's profile, address-book fields, star selection and
 * screen size. Most getters return fields as they were set, but several substitute display text
 * for blank values: area and birthday give 未知, levelName gives 路人粉, nickname gives 未设置 and userPic
 * gives an empty string. sex is mapped from its M or F code to 男 or 女. Each field's setter stores
 * the value unchanged, so these fallbacks appear only on reading.
 */
package unnamed;

import cn.com.wo.http.result.GetStarListResult.StarInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息保存类
 */
public final class UserInfo2 implements Serializable {
	/**
	 * Changing this id makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 5618031518218609710L;
	/** 粉丝id */
	private String fansId;
	/** 昵称 */
	private String nickname;
	/** 用户头像 */
	private String userPic = "";
	/** 出生日期 */
	private String birthday;
	/** 性别 */
	private String sex;
	/** 绑定的邮箱 */
	private String bindEmail;
	/** 绑定的手机号 */
	private String bindPhone;
	/** 信息中心：地区 */
	private String area;
	/** 信息中心：收货地址 */
	private String receiverAddress;
	/** 信息中心：邮编 */
	private String postcode;
	/** 信息中心：收货人 */
	private String receiverName;
	/** 信息中心：手机号 */
	private String phone;
	/** 信息中心：所在地区 */
	private String district;
	/** 等级 */
	private String level = "";
	/** 等级名字 */
	private String levelName = "路人粉";
	/** 上次登录时间 */
	private long lastLoginTime = 0;
	/** 当前选中的明星id */
	private int currentStarId = -1;
	/** 手机当前像素宽度 */
	private int screenWidth;
	/** 手机当前像素高度 */
	private int screenHeight;
	/** 是否三方登录 */
	private int otherLogin = 0;
	/** 是否有密码 */
	private int hasPwd = 0;

	/** 明星标签 */
	private String currentStarName = "";
	/** 选中的明星列表 */
	private List<StarInfo> selectList = new ArrayList<StarInfo>();
	/** 定位完毕是否刷新明星排行 */
	private boolean refreshStarRank = false;

	/** openid */
	private String openid = "";

	/** 是否需要领取福利 */
	private boolean needToFuLi = false;

	/**
	 * This flag is only held here; UserSession neither saves nor loads it, so a new instance
	 * starts it at false.
	 */
	public final boolean isRefreshStarRank() {
		return this.refreshStarRank;
	}

	public final boolean isNeedToFuLi() {
		return this.needToFuLi;
	}

	/**
	 * 获取地区信息
	 * @return
	 */
	public final String getArea() {
		// A blank area reads as 未知, so a caller cannot tell an unknown area from one literally set
		// to 未知.
		return StringUtils.isBlank(area) ? "未知" : area;
	}

	/**
	 * 获取绑定的email
	 * @return
	 */
	public final String getBindemail() {
		return bindEmail;
	}

	/**
	 * 获取绑定的手机号
	 * @return
	 */
	public final String getBindphone() {
		return bindPhone;
	}

	/**
	 * 获取出生日期
	 * @return
	 */
	public final String getBirthday() {
		return StringUtils.isBlank(birthday) ? "未知" : birthday;
	}

	/**
	 * 获取当前选择的明星id
	 * @return
	 */
	public final int getCurrentStarId() {
		// -1 is the field default and also the default UserSession uses when no qzid is saved.
		return currentStarId;
	}

	/**
	 * 获取当前选择的明星的标签
	 * @return
	 */
	public final String getCurrentStarName() {
		return currentStarName;
	}

	/**
	 * 获取信息中心地区
	 * @return
	 */
	public final String getDiqu() {
		// district is separate from area; getArea and getDiqu read different fields.
		return district;
	}

	/**
	 * 获取粉丝id
	 * @return
	 */
	public final String getFansid() {
		return fansId;
	}

	/**
	 * 判断是否登录
	 * @return 粉丝id不为空返回true
	 */
	public final boolean isLoggedIn() {
		// Login is judged only by a non-blank fansId.
		return !StringUtils.isBlank(fansId);
	}

	/**
	 * Holds 1 or 0; UserSession sets 1 when the fetched password is non-blank.
	 */
	public final int getHasPwd() {
		return hasPwd;
	}

	/**
	 * 获取最后一次登录时间
	 * @return
	 */
	public final long getLastLoginTime() {
		// Stays 0 until set; UserSession saves and reloads it under lastlogin.
		return lastLoginTime;
	}

	/**
	 * 获取等级
	 * @return
	 */
	public final String getLevel() {
		return level;
	}

	/**
	 * 获取等级标签
	 * @return
	 */
	public final String getLevelName() {
		// A blank value, including a stored empty string, falls back to 路人粉, the same as the field
		// default.
		return StringUtils.isBlank(levelName) ? "路人粉" : levelName;
	}

	/**
	 * 获取昵称
	 * @return
	 */
	public final String getNickname() {
		if (StringUtils.isBlank(nickname)) {
			return "未设置";
		}

		return nickname == null ? "" : nickname;
	}

	/**
	 * openid defaults to empty and is not among the fields UserSession persists.
	 */
	public final String getOpenid() {
		return openid;
	}

	/**
	 * 是否第三方登录
	 * @return
	 */
	public final int getOtherLogin() {
		return otherLogin;
	}

	/**
	 * 获取当前手机号。注意：这是信息中心的手机号！！
	 * @return
	 */
	public final String getPhone() {
		// phone is the address-book number, separate from bindPhone.
		return phone;
	}

	public final int getScreenHeight() {
		return this.screenHeight;
	}

	public final int getScreenWidth() {
		return this.screenWidth;
	}

	/**
	 * 获取当前选中的明星列表
	 * @return
	 */
	public final List<StarInfo> getSelectList() {
		// The live list is returned, so edits by callers change this user's selection; after
		// setSelectList(null) this returns null.
		return selectList;
	}

	/**
	 * 获取性别
	 * @return
	 */
	public final String getSex() {
		if (StringUtils.isBlank(sex)) {
			return "未知";
		}

		// Codes are matched case-sensitively; anything other than M or F, such as m, reads as 未知.
		if (sex.equals("M")) {
			return "男";
		}

		if (sex.equals("F")) {
			return "女";
		}

		return "未知";
	}

	/**
	 * 获取信息中心收货地址
	 * @return
	 */
	public final String getShouhuodizhi() {
		return receiverAddress;
	}

	/**
	 * 获取信息中心收货人
	 * @return
	 */
	public final String getShouhuoren() {
		return receiverName;
	}

	/**
	 * 获取头像图片地址
	 * @return
	 */
	public final String getUserPic() {
		// A blank picture reads as an empty string.
		return StringUtils.isBlank(this.userPic) ? "" : this.userPic;
	}

	/**
	 * 获取信息中心邮编
	 * @return
	 */
	public final String getYoubian() {
		return postcode;
	}

	public final void setArea(String area) {
		this.area = area;
	}

	public final void setBindemail(String bindemail) {
		this.bindEmail = bindemail;
	}

	public final void setBindphone(String bindphone) {
		this.bindPhone = bindphone;
	}

	public final void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public final void setCurrentStarId(int currentStarId) {
		this.currentStarId = currentStarId;
	}

	/**
	 * Not persisted by UserSession; after a reload it keeps whatever value this instance already
	 * had.
	 */
	public final void setCurrentStarName(String starName) {
		this.currentStarName = starName;
	}

	public final void setDiqu(String district) {
		this.district = district;
	}

	public final void setFansid(String fansid) {
		this.fansId = fansid;
	}

	public final void setHasPwd(int hasPwd) {
		this.hasPwd = hasPwd;
	}

	public final void setLastLoginTime(long lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public final void setLevel(String level) {
		this.level = level;
	}

	public final void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public final void setNeedToFuLi(boolean needToFuLi) {
		this.needToFuLi = needToFuLi;
	}

	public final void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public final void setOpenid(String openid) {
		this.openid = openid;
	}

	public final void setOtherLogin(int otherLogin) {
		this.otherLogin = otherLogin;
	}

	/**
	 * The argument is discarded; no field records it.
	 */
	public final void setOtherProcess(boolean otherProcess) {
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final void setRefreshStarRank(boolean refreshStarRank) {
		this.refreshStarRank = refreshStarRank;
	}

	public final void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}

	public final void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	/**
	 * The list is kept by reference, not copied.
	 */
	public final void setSelectList(List<StarInfo> selectList) {
		this.selectList = selectList;
	}

	public final void setSex(String sex) {
		this.sex = sex;
	}

	public final void setShouhuodizhi(String receiverAddress) {
		this.receiverAddress = receiverAddress;
	}

	public final void setShouhuoren(String receiverName) {
		this.receiverName = receiverName;
	}

	public final void setUserPic(String userPic) {
		this.userPic = userPic;
	}

	public final void setYoubian(String postcode) {
		this.postcode = postcode;
	}
}
