/*
 * Runs one download at a time on its own thread, while a Timer fires DownloadProgressTask every
 * info.interval ms. Each connection gets a generation token; stop and retry make older tokens
 * stale, so an older thread stops writing and never reports. A resume sends a Range from the temp
 * file's length and appends only on a 206 reply. Call addListener before start, or status changes
 * are not passed on.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;

/**
 * 下载工作者：把一个下载项从source地址断点续传到临时文件，完成后改为正式文件名。
 * 状态通过下载队列转发：1 下载中，4 失败，5 完成。
 */
public final class FileDownloader {

	/** 计时器连续这么多次未完成时重新连接 */
	public static final int MAX_IDLE_TICKS = 60;

	/** 当前下载项，停止后仍保留 */
	public DownloadInfo downloadInfo = null;
	/** 正在写入的临时文件 */
	public String filePath = null;
	/** 文件总大小 */
	public long totalSize = 0;
	/**
	 * Set once the whole body has been read; after that, retry does nothing.
	 */
	public boolean finished = false;
	/**
	 * Reset to 0 by both start and retry.
	 */
	public int idleTicks = 0;
	public int retryCount = 0;
	public int stallRetries = 0;

	private DownloadQueue queue = null;
	private Thread thread = null;
	/**
	 * volatile because stop runs on a different thread from the loop that reads it.
	 */
	private volatile boolean stopped = false;
	/** 每次连接加一，旧连接的线程据此不再通知 */
	private volatile int generation = 0;
	/** 临时文件的写入与续传位置的读取共用此锁 */
	private final Object writeLock = new Object();
	private Timer timer = null;

	public final void addListener(DownloadQueue queue) {
		this.queue = queue;
	}

	/**
	 * 没有正在进行的下载
	 */
	public final boolean isIdle() {
		// Also true right after stop, which clears thread while the old thread may still be
		// winding down.
		return thread == null || !thread.isAlive();
	}

	public final void start(DownloadInfo info) {
		downloadInfo = info;
		filePath = info.getTempPath();
		totalSize = 0;
		finished = false;
		idleTicks = 0;
		retryCount = 0;
		stallRetries = 0;
		startThread();
	}

	private void startThread() {
		stopped = false;
		final DownloadInfo info = downloadInfo;
		// Pre-incrementing gives each thread a new token; a thread whose token no longer equals
		// generation treats itself as stale.
		final int token = ++generation;
		thread = new Thread() {
			@Override
			public void run() {
				download(info, token);
			}
		};
		thread.start();
		// Any previous timer is cancelled first, so a retry never leaves two progress tasks
		// running.
		cancelTimer();
		timer = new Timer();
		// info.interval is both the first delay and the period, in ms.
		timer.schedule(new DownloadProgressTask(this), info.interval, info.interval);
	}

	private void download(DownloadInfo info, int token) {
		HttpURLConnection conn = null;
		try {
			File temp = new File(info.getTempPath());
			if (temp.getParentFile() != null) {
				temp.getParentFile().mkdirs();
			}
			long done;
			// Read under the lock, so the length is never taken while a stale thread is in the
			// middle of a write.
			synchronized (writeLock) {
				done = temp.exists() ? temp.length() : 0;
			}
			conn = (HttpURLConnection) new URL(info.source).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			// With nothing on disk no Range is sent, and the reply is the full body.
			if (done > 0) {
				conn.setRequestProperty("Range", "bytes=" + done + "-");
			}
			// 服务端不支持续传时从头写
			boolean append = done > 0 && conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
			// If the server ignores the Range and answers 200, the full body overwrites the temp
			// file from byte 0.
			if (!append) {
				done = 0;
			}
			// On a 206 reply getContentLength is only the remaining bytes, so the resumed offset
			// is added: 4000 bytes on disk plus 6000 remaining gives 10000.
			totalSize = done + conn.getContentLength();
			info.status = 1;
			if (queue != null) {
				queue.notifyStart(info.source, totalSize, info.path, info);
			}
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(temp, append);
			try {
				byte[] buffer = new byte[8192];
				int n;
				// isCurrent is checked before each read and again under the lock, so bytes read
				// after a stop or retry never reach the file.
				while (isCurrent(token) && (n = in.read(buffer)) != -1) {
					synchronized (writeLock) {
						if (!isCurrent(token)) {
							break;
						}
						out.write(buffer, 0, n);
					}
				}
			} finally {
				out.close();
				in.close();
			}
			// A stopped or replaced thread leaves the temp file as it is, for a later resume.
			if (isCurrent(token)) {
				finished = true;
				cancelTimer();
				// The rename comes before the notifications, so the file already has its final
				// name when status 5 is sent.
				renameTempFile(info.getTempPath());
				if (queue != null) {
					queue.notifyData(null, info);
					queue.notifyStatus(5, info);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Errors on a stale thread are only printed, so a stopped download never reports
			// status 4.
			if (isCurrent(token)) {
				cancelTimer();
				info.status = 4;
				if (queue != null) {
					queue.notifyStatus(4, info);
				}
			}
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private boolean isCurrent(int token) {
		return !stopped && token == generation;
	}

	/**
	 * 停止下载，下载项保留
	 * 
	 * @param deleteTemp 是否删除已下载的临时文件
	 */
	public final void stop(boolean deleteTemp) {
		// stopped is set first, so the thread sees it before its next read or write.
		stopped = true;
		cancelTimer();
		if (thread != null) {
			// Clearing thread makes isIdle return true at once, even while the old thread is still
			// ending.
			thread.interrupt();
			thread = null;
		}
		if (deleteTemp && filePath != null) {
			new File(filePath).delete();
		}
	}

	/**
	 * 断开后从已下载的位置重新连接
	 */
	public final void retry() {
		if (downloadInfo == null || finished) {
			return;
		}
		// stop(false) keeps the partial temp file, which startThread then resumes with a Range.
		stop(false);
		idleTicks = 0;
		startThread();
	}

	public final void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * 外部存储上的文件要求存储已挂载
	 */
	public final boolean isStorageMounted() {
		// Files outside external storage need no mount check and count as available.
		if (filePath != null && filePath.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
			return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		}
		return true;
	}

	/**
	 * 进度百分比写入下载项并通知队列
	 */
	public final void notifyProgress(int progress) {
		if (downloadInfo != null) {
			// progress is a percentage; the queue is told on every call, even when the value has
			// not changed.
			downloadInfo.progress = progress;
			if (queue != null) {
				queue.notifyUpdate(downloadInfo);
			}
		}
	}

	/**
	 * 临时文件（去掉.temp即正式文件名）改为正式文件
	 */
	public final void renameTempFile(String tempPath) {
		File temp = new File(tempPath);
		// Paths without the suffix are left alone. For example, a.apk.temp becomes a.apk, and any
		// existing a.apk is deleted first.
		if (temp.exists() && tempPath.endsWith(".temp")) {
			File target = new File(tempPath.substring(0, tempPath.length() - ".temp".length()));
			target.delete();
			temp.renameTo(target);
		}
	}
}
