/*
 * Handles the three outcomes of an upgrade package download for an UpdateManager, using its
 * apkPath and context. Each outcome ends by calling either onUpdate or onDismiss on the updater
 * from UpdateManager.createUpdater.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 升级包下载结果：成功时安装，失败或取消时按更新方案处理
 */
public class DownloadCallback {

	private UpdateManager manager;

	public DownloadCallback(UpdateManager manager) {
		this.manager = manager;
	}

	/**
	 * 下载完成，打开安装界面
	 */
	public void onSuccess() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The package-archive MIME type sends the file to the system installer; NEW_TASK is needed
		// because the context need not be an activity.
		intent.setDataAndType(Uri.fromFile(new File(manager.apkPath)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		manager.context.startActivity(intent);
		UpdateManager.createUpdater(manager).onUpdate();
	}

	public void onFailure() {
		ToastUtils.show(manager.context, "升级包下载失败", false);
		UpdateManager.createUpdater(manager).onDismiss();
	}

	public void onCancel() {
		UpdateManager.createUpdater(manager).onDismiss();
	}
}
