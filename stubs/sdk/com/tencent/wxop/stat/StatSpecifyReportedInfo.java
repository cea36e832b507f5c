/*
 * Stand-in for the Tencent statistics SDK's StatSpecifyReportedInfo, which no package registry
 * serves: the app key, channel and version one report uses instead of the configured ones.
 */
package com.tencent.wxop.stat;

/**
 * Without the SDK's setters, these getters here always give null or false.
 */
public class StatSpecifyReportedInfo {
	private String appKey;
	private String installChannel;
	private String version;
	private boolean important;

	public String getAppKey() {
		return appKey;
	}

	public String getInstallChannel() {
		return installChannel;
	}

	public String getVersion() {
		return version;
	}

	public boolean isImportant() {
		return important;
	}
}
