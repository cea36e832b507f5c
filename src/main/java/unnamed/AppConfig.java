package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * 应用全局配置
 */
public final class AppConfig {
	/** 设备id */
    private static String deviceId = null;

    /** 渠道 */
    private static String channel = null;

    /** 当前的版本号 */
    public static String getVersion() {
        return "5.6.7";
    }

    /** 应用id */
    public static String appId = null;

    /** 应用密钥 */
    public static String appSecret = null;

    /** 会话id */
    public static String sessionId = "";

    /** 会话令牌 */
    public static String sessionToken = "";

    /** 调试模式 */
    public static boolean debugMode = false;

    /** 定位结果 */
    private static double[] location = null;

    /** 日志开关 */
    public static boolean logEnabled = true;

    /** 缓存开关 */
    public static boolean cacheEnabled = true;

    /** 网络请求开关 */
    public static boolean networkEnabled = true;

    /** 超时时间 */
    public static long timeout = 30 * 1000L;

    /**
     * 获取设备id
     * 
     * @return 设备id
     */
    public static String getDeviceId(Context context) {
        // A null or empty cached id is looked up again on every call.
        if (TextUtils.isEmpty(deviceId)) {
            // 首先获取设备默认的设备ID
            deviceId = DeviceInfo2.getImei();
        }
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        // Fallback used only when DeviceInfo2 gives nothing. Its result is returned as is, even if
        // empty, and such a value is fetched again next time.
        deviceId = NetworkInspector.getInstance(context).getDeviceInfo().deviceId;
        return deviceId;
    }

    /**
     * 获取渠道
     * 
     * @return 渠道
     */
    public static String getChannel(Context context) {
        // Re-read on each call until a non-empty channel is cached. The result may still be null
        // or empty.
        if (TextUtils.isEmpty(channel)) {
            channel = AppConstants.defaultId;
        }
        return channel;
    }

    /**
     * 获取位置坐标
     * 
     * @return 始终为null
     */
    public static double[] getLocation() {
        // Callers always get null, whatever the location field holds.
        return null;
    }

}
