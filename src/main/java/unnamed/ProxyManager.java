/*
 * Sets or clears the JVM-wide http.proxyHost and http.proxyPort properties from NetworkInspector's
 * proxy info. It acts only when the network type differs from the one last seen.
 */
package unnamed;

import android.content.Context;

import java.util.Properties;

public final class ProxyManager {
	private static ProxyManager instance = null;
	private Context context;
	private NetworkType currentType;

	private ProxyManager(Context context) {
		this.context = context;
	}

	public static ProxyManager getInstance(Context context) {
		if (instance == null) {
			instance = new ProxyManager(context);
		}
		return instance;
	}

	public final void updateProxy() {
		NetworkType newType = NetworkInspector.getInstance(context).getNetworkType();
		if (currentType != newType) {
			currentType = newType;
			if (context != null) {
				final ProxyInfo proxyInfo = NetworkInspector.getInstance(this.context).getProxyInfo();
				// Both a host and a port other than -1 are needed, and otherwise the properties
				// are cleared.
				if (proxyInfo != null && proxyInfo.host != null && proxyInfo.port != -1) {
					Properties props = System.getProperties();
					props.put("proxySet", "true");
					props.setProperty("http.proxyHost", proxyInfo.host);
					props.setProperty("http.proxyPort", "" + proxyInfo.port);
				} else {
					resetProxy();
				}
			} else {
				resetProxy();
			}
		}
	}

	public final void resetProxy() {
		// Resetting to NET also changes the cached type. If a WAP type found no proxy, the next
		// updateProxy sees WAP as new and checks again.
		this.currentType = NetworkType.NET;
		Properties props = System.getProperties();
		props.remove("http.proxyHost");
		props.remove("http.proxyPort");
	}

}
