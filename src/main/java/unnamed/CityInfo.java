package unnamed;

import java.io.Serializable;

/**
 * 省市信息
 */
public final class CityInfo implements Serializable {
	/**
	 * Keep this value fixed so instances serialized earlier can still be read after compatible
	 * field changes.
	 */
	private static final long serialVersionUID = -7693744187101780735L;
	/** 地区id */
	private String cityId;
	/** 地区名字 */
	private String cityName;

	/**
	 * 获取id
	 * @return
	 */
	public final String getCityId() {
		// Plain holder with no checks; both fields may be null until set.
		return cityId;
	}

	/**
	 * 获取名字
	 * @return
	 */
	public final String getCityName() {
		return cityName;
	}

	/**
	 * 设置id
	 * @param string
	 */
	public final void setCityId(String string) {
		this.cityId = string;
	}

	/**
	 * 设置名字
	 * @param string
	 */
	public final void setCityName(String string) {
		this.cityName = string;
	}
}
