/*
 * Reports connectivity through a lazily created singleton that keeps the ConnectivityManager from
 * the first Context passed.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态管理器
 */
public final class NetworkState {

	private static NetworkState instance = null;

	private ConnectivityManager connectivityManager;
	private NetworkInfo activeInfo;

	private NetworkState(Context context) {
		this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public static NetworkState getInstance(Context context) {
		if (instance == null) {
			instance = new NetworkState(context);
		}
		return instance;
	}

	/**
	 * Returns -1 when nothing is connected. Otherwise it returns the last connected network's
	 * type, but once a Wi-Fi type is recorded the next connected network stops the scan. Mobile
	 * then Wi-Fi gives TYPE_WIFI, and Wi-Fi then mobile also keeps TYPE_WIFI.
	 */
	public final int getNetworkType() {
		int networkType = -1;
		NetworkInfo[] networkInfos = this.connectivityManager.getAllNetworkInfo();
		if (networkInfos != null && networkInfos.length > 0) {
			for (NetworkInfo info : networkInfos) {
				if (info.isConnected()) {
					if (networkType == ConnectivityManager.TYPE_WIFI) {
						break;
					}
					networkType = info.getType();
				}
			}
		}
		return networkType;
	}

	public final boolean isNetworkAvailable() {
		boolean isNetworkAvailable = false;
		// Each call stores the active network info in a field, and availability is false when
		// there is no active network.
		this.activeInfo = this.connectivityManager.getActiveNetworkInfo();
		if (activeInfo != null) {
			isNetworkAvailable = this.activeInfo.isAvailable();
		}
		return isNetworkAvailable;
	}
}
