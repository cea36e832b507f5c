/*
 * Process-wide singleton over the application context. Each call reads the active network from
 * ConnectivityManager anew. getNetworkType and getProxyInfo both key off the lower-cased APN from
 * the network's extra info, while the device info is built once and kept. No active network, or no
 * connectivity service, counts as a plain connection with no proxy.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络检查：当前联网方式、wap代理和设备信息
 */
public final class NetworkInspector {

	private static NetworkInspector instance = null;

	private Context context;

	private DeviceInfo2 deviceInfo = null;

	private NetworkInspector(Context context) {
		// Keeps the application context when there is one, so the singleton doesn't hold on to an
		// activity.
		this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
	}

	/**
	 * Only the first caller's context is used; later calls get the same instance whatever context
	 * they pass.
	 */
	public static NetworkInspector getInstance(Context context) {
		if (instance == null) {
			instance = new NetworkInspector(context);
		}
		return instance;
	}

	/**
	 * 当前联网方式：WiFi、wap接入点或普通联网；没有网络时按普通联网处理
	 */
	public final NetworkType getNetworkType() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null) {
			return NetworkType.NET;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return NetworkType.WIFI;
		}
		String apn = getApn(info);
		// The exact 3gwap name is checked before the wap suffix, since it also ends in wap.
		if (apn.equals("3gwap")) {
			return NetworkType._3GWAP;
		}
		if (apn.endsWith("wap")) {
			return NetworkType.WAP;
		}
		return NetworkType.NET;
	}

	/**
	 * wap接入点的代理；不需要代理时端口为-1
	 */
	public final ProxyInfo getProxyInfo() {
		ProxyInfo proxyInfo = new ProxyInfo(this);
		// Port -1 stays for WiFi, no network, and any APN not ending in wap, with host and apn
		// left unset in the first two cases.
		proxyInfo.port = -1;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || info.getType() == ConnectivityManager.TYPE_WIFI) {
			return proxyInfo;
		}
		proxyInfo.apn = getApn(info);
		if (proxyInfo.apn.equals("ctwap")) {
			proxyInfo.host = "10.0.0.200";
			proxyInfo.port = 80;
		} else if (proxyInfo.apn.equals("3gwap")) {
			proxyInfo.host = "10.0.0.172";
			proxyInfo.port = 9201;
		} else if (proxyInfo.apn.endsWith("wap")) {
			proxyInfo.host = "10.0.0.172";
			proxyInfo.port = 80;
		}
		return proxyInfo;
	}

	/**
	 * 本机设备信息，第一次调用时读取
	 */
	public final DeviceInfo2 getDeviceInfo() {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo2(context);
		}
		return deviceInfo;
	}

	private static String getApn(NetworkInfo info) {
		String apn = info.getExtraInfo();
		// A null extra info becomes empty, so the equals and endsWith checks never see null.
		return apn == null ? "" : apn.toLowerCase();
	}
}
