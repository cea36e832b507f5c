/*
 * Holds the context, version result and dialog for an update prompt and picks an Updater from the
 * result's needupdate value.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;

import cn.com.wo.http.result.VersionResult;

/**
 * 应用程序更新管理类
 */
public final class UpdateManager {
	/** 上下文 */
	public Context context = null;
	/** apk下载路径 */
	public String apkPath = "";
	public boolean forced;
	/** 版本信息 */
	public VersionResult versionResult = null;
	/** 更新提示对话框 */
	public CustomDialog dialog = null;

	private Updater updater = null;

	public UpdateManager(Context context) {
		this.context = context;
		// The root already ends with a separator, so the apk sits directly inside it, named after
		// the app_name string.
		apkPath = AppStorage.getInstance().getRootDirectory()
				+ this.context.getResources().getString(R.string.app_name) + ".apk";
	}

	public static Updater createUpdater(UpdateManager manager) {
		// Integer.valueOf parses the string: "2" gives ForceUpdater, any other number gives
		// SilentUpdater, and a non-numeric value throws NumberFormatException.
		switch (Integer.valueOf(manager.versionResult.getNeedupdate())) {
		case 1:
			return new SilentUpdater(manager);
		case 2:
			return new ForceUpdater(manager);
		default:
			return new SilentUpdater(manager);
		}
	}

}
