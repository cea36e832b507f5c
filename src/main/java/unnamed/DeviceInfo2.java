/*
 * Constructing an instance fills the static fields from the telephony service, Settings and Build;
 * the instance itself keeps only deviceId. The statics hold their initial values until the first
 * construction, so getImei returns that initial value if called before then.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * 设备信息：启动时由应用读取一次，请求参数从这里取值
 */
public final class DeviceInfo2 {

	/** 设备号（imei），应用启动时保存 */
	public static String deviceInfo = "";
	/** 用户识别码，读取不到时为空 */
	public static String imsi = "";
	/** 客户端协议版本 */
	public static String protocolVersion = "1.0";
	/** 操作系统标识 */
	public static String osId = "android";
	/** 操作系统版本 */
	public static String osVersion = "";
	/** 厂商系统版本 */
	public static String osWoVersion = "";
	/** 机型 */
	public static String userAgent = "";

	/** 偏好文件：读不到硬件设备号时保存生成的设备号 */
	private static final String PREF_NAME = "device";

	/** 本机设备号 */
	public String deviceId;

	/**
	 * 读取设备信息并填入静态字段。设备号依次取imei、ANDROID_ID、本地生成并保存的随机号。
	 */
	public DeviceInfo2(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String id = null;
		// getDeviceId and getSubscriberId need phone-state permission; without it the exception
		// leaves id null and imsi unchanged, and the next fallback runs.
		try {
			if (tm != null) {
				id = tm.getDeviceId();
				String subscriberId = tm.getSubscriberId();
				imsi = subscriberId == null ? "" : subscriberId;
			}
		} catch (SecurityException e) {
			// 没有读取电话状态的权限
		}
		// isBlank covers both null and empty ids, so a missing or empty telephony id moves on to
		// ANDROID_ID.
		if (StringUtils.isBlank(id)) {
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		if (StringUtils.isBlank(id)) {
			SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
			// A random id saved earlier is reused, so the id stays the same across restarts; only
			// when none is stored is a new 32-character hex UUID (36 characters less its 4 dashes)
			// created and saved.
			id = sp.getString("deviceid", "");
			if (StringUtils.isBlank(id)) {
				id = UUID.randomUUID().toString().replace("-", "");
				sp.edit().putString("deviceid", id).commit();
			}
		}
		deviceId = id;
		// Only the first construction sets deviceInfo; later instances leave it alone, although
		// each one still sets its own deviceId.
		if (StringUtils.isBlank(deviceInfo)) {
			deviceInfo = id;
		}
		// Null Build values become empty strings, so these three fields hold no null after
		// construction.
		osVersion = Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
		osWoVersion = Build.DISPLAY == null ? "" : Build.DISPLAY;
		userAgent = Build.MODEL == null ? "" : Build.MODEL;
	}

	/**
	 * 获取设备号
	 */
	public static String getImei() {
		return deviceInfo;
	}
}
