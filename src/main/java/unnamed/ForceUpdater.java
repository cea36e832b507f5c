/*
 * Forced-update policy: confirming and dismissing the prompt both exit the app through
 * WoFansApplication, so the user cannot keep running this version.
 */
package unnamed;

import com.telnonor.application.WoFansApplication;

/**
 * 强制更新
 */
public final class ForceUpdater extends Updater {
	/** 更新管理类 */
	private UpdateManager manager;

	public ForceUpdater(UpdateManager updateManager) {
		super();
		this.manager = updateManager;
	}

	/**
	 * 更新
	 */
	@Override
	public final void onUpdate() {
		WoFansApplication.getInstance().exitApp();
	}

	/**
	 * 不更新
	 */
	@Override
	public final void onDismiss() {
		WoFansApplication.getInstance().exitApp();
	}
}
