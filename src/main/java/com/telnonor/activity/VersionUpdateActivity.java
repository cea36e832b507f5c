/*
 * Starts a forced download of the update package described by the "version_result" intent extra,
 * and does nothing if the extra is absent. It builds an UpdateManager marked forced and works out
 * the local APK path. If external storage is mounted, a DownloadProgressController runs a
 * UrlDownloader on a new thread, with DownloadCallback as its callback. If storage is not mounted,
 * a single-button dialog reports the failure.
 */
package com.telnonor.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import cn.com.wo.http.result.VersionResult;

import unnamed.AppStorage;
import unnamed.CustomDialog;
import unnamed.DownloadCallback;
import unnamed.DownloadProgressController;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UpdateDialogListener;
import unnamed.UpdateManager;
import unnamed.UrlDownloader;

public class VersionUpdateActivity extends WoBaseActivity
{
	private VersionResult versionResult;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(2130903071);
		findViewById(2131296424);
		versionResult = (VersionResult) this.getIntent().getSerializableExtra("version_result");
		if (versionResult != null)
		{
			versionResult.getDownloadurl();
			UpdateManager updateManager = new UpdateManager(this);
			updateManager.forced = true;
			updateManager.versionResult = versionResult;
			if (updateManager.versionResult != null)
			{
				// The path is the storage root, then a string resource, then the update version,
				// then ".apk".
				updateManager.apkPath = AppStorage.getInstance().getRootDirectory()
						+ updateManager.context.getResources().getString(2131099664)
						+ updateManager.versionResult.getUpdateversion() + ".apk";
			}
			// "mounted" is the value of Environment.MEDIA_MOUNTED, so only mounted external
			// storage leads to a download.
			if (Environment.getExternalStorageState().equals("mounted"))
			{
				Context context = updateManager.context;
				updateManager.context.getString(2131099810);
				Integer.valueOf(updateManager.versionResult.getNeedupdate()).intValue();
				DownloadProgressController controller = new DownloadProgressController(context);
				controller.callback = new DownloadCallback(updateManager);
				String downloadUrl = updateManager.versionResult.getDownloadurl();
				String apkPath = updateManager.apkPath;
				boolean isForcedUpdate = updateManager.forced;
				// The URL must be non-blank and start with "http", which also admits "https". Any
				// other URL shows a toast and no thread is started.
				if (!StringUtils.isBlank(downloadUrl) && downloadUrl.startsWith("http"))
				{
					// forced was set to true above, so the progress dialog is always shown here.
					if (isForcedUpdate)
					{
						controller.progressDialog.show();
					}
					controller.cancelled = false;
					// A fresh controller has no pending task, so a new UrlDownloader is always
					// built. Each call still starts a new Thread over whatever task is stored.
					if (controller.pendingTask == null)
					{
						controller.pendingTask = new UrlDownloader(controller, downloadUrl, apkPath);
					}
					Runnable downloadRunnable = controller.pendingTask;
					controller.worker = new Thread(downloadRunnable);
					controller.worker.start();
				}
				else
				{
					ToastUtils.show(controller.context, "升级包地址格式不对!", false);
				}
			}
			else
			{
				Context context = updateManager.context;
				// The user's answer to the storage-failure dialog goes to UpdateDialogListener,
				// which holds the manager.
				updateManager.dialog = new CustomDialog(context);
				updateManager.dialog.setSingleButton();
				updateManager.dialog.setBodyText("下载更新失败，请检查SD卡");
				updateManager.dialog.setOnActionListener(new UpdateDialogListener(updateManager));
				updateManager.dialog.show();
			}
		}
	}

}
