/*
 * Runs downloads through a DownloadQueue and tracks three groups: the current task, items waiting
 * for a free worker, and items paused by an incoming call. resumeDownload either hands an item to
 * the queue or parks it in waitingItems. refreshDownloads later moves the head of that list into
 * the queue once a worker frees. The queue listener set in onCreate routes finished and failed
 * items to a ServiceHandler. That handler, the binder and the phone-state listener all get this
 * service and reach its state through the static accessors; the phone-state listener is registered
 * in onCreate and removed in onDestroy.
 */
package com.telnonor.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.DownloadInfo;
import unnamed.DownloadListener;
import unnamed.DownloadQueue;
import unnamed.PhoneStateHandler;
import unnamed.ServiceBinder;
import unnamed.ServiceHandler;

/**
 * 下载中心服务：通过下载队列执行下载，来电时暂停、挂断后继续，失败时重试
 */
public class DownloadMgrService extends Service {

	/** 失败后最多重试次数 */
	private static final int MAX_RETRY = 3;

	private DownloadQueue queue = new DownloadQueue();
	/** 等待空闲工作者的下载项 */
	private List<DownloadInfo> waitingItems = new ArrayList<DownloadInfo>();
	/** 因来电暂停的下载项 */
	private List<DownloadInfo> pausedItems = new ArrayList<DownloadInfo>();
	private DownloadInfo currentTask = null;
	/**
	 * Reset to 0 each time a waiting item becomes the current task, and compared with MAX_RETRY
	 * when a failure is reported.
	 */
	private int retryCount = 0;
	private boolean pausedByCall = false;
	private ServiceHandler handler;
	private PhoneStateHandler phoneStateHandler;

	public static DownloadQueue getQueue(DownloadMgrService service) {
		return service.queue;
	}

	public static List<DownloadInfo> getPausedItems(DownloadMgrService service) {
		return service.pausedItems;
	}

	public static DownloadInfo getCurrentTask(DownloadMgrService service) {
		return service.currentTask;
	}

	public static int getRetryCount(DownloadMgrService service) {
		return service.retryCount;
	}

	public static void setRetryCount(DownloadMgrService service, int retryCount) {
		service.retryCount = retryCount;
	}

	public static boolean isPausedByCall(DownloadMgrService service) {
		return service.pausedByCall;
	}

	public static void setPausedByCall(DownloadMgrService service, boolean pausedByCall) {
		service.pausedByCall = pausedByCall;
	}

	/**
	 * 重新开始一个下载项（已下载的部分保留）
	 */
	public static void restartTask(DownloadMgrService service, DownloadInfo info) {
		if (info == null) {
			return;
		}
		// The pause comes first because resumeDownload does nothing for an item the queue still
		// reports as downloading.
		service.queue.pauseTask(info, false);
		service.resumeDownload(info);
	}

	/**
	 * 有空闲工作者时开始下一个等待的下载项
	 * 
	 * @param notify 是否通知队列的监听者
	 */
	public static void refreshDownloads(DownloadMgrService service, boolean notify) {
		// Only the head of the list is tried; if the queue refuses it, it stays first and the rest
		// keep waiting behind it.
		if (!service.waitingItems.isEmpty()) {
			DownloadInfo next = service.waitingItems.get(0);
			if (service.queue.assignTask(next)) {
				service.waitingItems.remove(0);
				service.currentTask = next;
				service.retryCount = 0;
			}
		}
		// Runs even when nothing new started, so listeners still get an update for the task
		// already running.
		if (notify && service.currentTask != null) {
			service.queue.notifyUpdate(service.currentTask);
		}
	}

	/**
	 * 改变下载项状态，状态3为暂停
	 * 
	 * @param manual 是否由用户操作
	 */
	public static void changeState(DownloadMgrService service, boolean manual, int status, DownloadInfo info) {
		// The status is set on the item before the queue is told, so pauseTask and the status
		// listeners see the new value.
		info.status = status;
		if (status == 3) {
			service.queue.pauseTask(info, manual);
		}
		service.queue.notifyStatus(status, info);
	}

	/**
	 * 继续下载；没有空闲工作者时排队等待
	 */
	public final void resumeDownload(DownloadInfo info) {
		if (queue.isDownloading(info)) {
			return;
		}
		pausedItems.remove(info);
		if (queue.assignTask(info)) {
			currentTask = info;
		} else if (!waitingItems.contains(info)) {
			waitingItems.add(info);
		}
		// pausedByCall is cleared only once the last call-paused item has been resumed.
		if (pausedItems.isEmpty()) {
			pausedByCall = false;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new ServiceHandler(this);
		queue.setListener(new DownloadListener() {
			@Override
			public void notifyData(String fileName, DownloadInfo downloadInfo) {
			}

			@Override
			public void notifyRange(int range, int progress, DownloadInfo downloadInfo) {
			}

			@Override
			public void notifyStart(String path, long size, DownloadInfo downloadInfo) {
			}

			@Override
			public void notifyStatus(int type, DownloadInfo downloadInfo) {
				// 完成：提示并开始下一个；失败：重试，超过次数后提示
				if (type == 5) {
					handler.obtainMessage(16, downloadInfo).sendToTarget();
				} else if (type == 4) {
					// E.g. with retryCount 2 a failure sends message 2, and with retryCount 3 it
					// sends message 1.
					handler.sendEmptyMessage(retryCount < MAX_RETRY ? 2 : 1);
				}
			}

			@Override
			public void notifyUpdate(DownloadInfo downloadInfo) {
			}
		});
		phoneStateHandler = new PhoneStateHandler(this, (byte) 0);
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null) {
			tm.listen(phoneStateHandler, PhoneStateListener.LISTEN_CALL_STATE);
		}
	}

	@Override
	public void onDestroy() {
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null) {
			// This must be the same listener instance registered in onCreate, or its call-state
			// callbacks keep coming.
			tm.listen(phoneStateHandler, PhoneStateListener.LISTEN_NONE);
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new ServiceBinder(this);
	}
}
