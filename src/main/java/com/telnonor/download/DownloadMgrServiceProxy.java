/*
 * Broadcast receiver kept as one lazily created shared instance that runs a ProxyCheckTask every
 * minute on its own Timer. When the system time changes, it rebuilds the timer.
 */
package com.telnonor.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Timer;

import unnamed.DownloadCallback;
import unnamed.ProxyCheckTask;

/**
 * 下载中心代理类: 充当下载中心广播的接收者
 * 
 */
public class DownloadMgrServiceProxy extends BroadcastReceiver {

	private static DownloadMgrServiceProxy instance;

	private Timer timer;

	/**
	 * The first call creates the instance and later calls return that same object.
	 */
	public static DownloadMgrServiceProxy getInstance() {
		if (instance == null) {
			instance = new DownloadMgrServiceProxy();
		}
		return instance;
	}

	/**
	 * @param callback
	 *            回调接口
	 */
	public final void setCallback(DownloadCallback callback) {
	}

	/**
	 * Description: 重启定时器, 每分钟执行一次检查任务
	 */
	public final void restartTimer() {

		// Cancelling the old timer first keeps repeated restarts from stacking several timers.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		// A fresh task is needed because a TimerTask cannot be scheduled a second time.
		task = new ProxyCheckTask(this);

		timer = new Timer();
		// A delay of 0 runs the check at once, then every 60 * 1000 = 60000 ms.
		timer.schedule(task, 0, 60 * 1000);
	}

	private ProxyCheckTask task;

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_TIME_CHANGED.equals(action)) {
			restartTimer();
		} else {
			intent.getIntExtra("task_change_type", 0);
		}
	}
}
