/*
 * Runnable for a worker thread that streams a URL into a file, posting progress through the
 * controller's sendProgress. The controller is shared with the UI side: run writes its maxProgress
 * and checks its cancelled flag before every read, so setting that flag stops the copy after the
 * current chunk.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在工作线程中把地址下载到文件，进度、完成（4）和失败（5）交给控制器
 */
public final class UrlDownloader implements Runnable {

	private DownloadProgressController controller;
	private String url;
	private String path;

	public UrlDownloader(DownloadProgressController controller, String url, String path) {
		this.controller = controller;
		this.url = url;
		this.path = path;
	}

	@Override
	public final void run() {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			// getContentLength returns -1 when the server sends no length; maxProgress is then
			// non-positive and percent stays 0.
			controller.maxProgress = conn.getContentLength();
			File file = new File(path);
			// A bare file name has no parent, so mkdirs is skipped.
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int total = 0;
			int lastPercent = -1;
			int n;
			try {
				while (!controller.cancelled && (n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					total += n;
					// 百分比变化时才发送进度
					int percent = controller.maxProgress > 0 ? (int) (total * 100L / controller.maxProgress) : 0;
					if (percent != lastPercent) {
						lastPercent = percent;
						DownloadProgressController.sendProgress(controller, 3, total);
					}
				}
			} finally {
				out.close();
				in.close();
			}
			// 取消时只停止下载，由取消的一方通知回调
			if (!controller.cancelled) {
				DownloadProgressController.sendProgress(controller, 4, total);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// An error after cancellation sends no failure message either.
			if (!controller.cancelled) {
				DownloadProgressController.sendProgress(controller, 5, 0);
			}
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
