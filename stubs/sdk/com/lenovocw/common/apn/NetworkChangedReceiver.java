/*
 * Stand-in for com.lenovocw.common.apn.NetworkChangedReceiver (Lenovo's common APN library), which
 * no package registry serves: one receiver for CONNECTIVITY_ACTION that tells the listeners added
 * to it whether a network is connected now.
 */
package com.lenovocw.common.apn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkListener;

public class NetworkChangedReceiver extends BroadcastReceiver {
	private static NetworkChangedReceiver instance;

	private final List<NetworkListener> listeners = new ArrayList<NetworkListener>();

	public static synchronized NetworkChangedReceiver getInstance() {
		if (instance == null) {
			instance = new NetworkChangedReceiver();
		}
		return instance;
	}

	public void addListener(NetworkListener listener) {
		synchronized (listeners) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}

	public void removeListener(NetworkListener listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			return;
		}
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		boolean available = info != null && info.isConnected();
		List<NetworkListener> copy;
		synchronized (listeners) {
			copy = new ArrayList<NetworkListener>(listeners);
		}
		for (NetworkListener listener : copy) {
			listener.onNetworkChanged(available);
		}
	}
}
