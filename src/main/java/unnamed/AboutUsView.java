/*
 * Shows toasts with the context of the given about-us activity: a fixed text with flag true, or
 * the caller's message with flag false.
 */
package unnamed;

import com.telnonor.activity.SettingAboutUsActivity;

public class AboutUsView {

	public final SettingAboutUsActivity activity;

	public AboutUsView(SettingAboutUsActivity settingAboutUsActivity) {
		this.activity = settingAboutUsActivity;
	}

	public void showLatestVersion() {
		ToastUtils.show(activity.mContext, "已经是最新版本", true);
	}

	public void showMessage(String errorMsg) {
		ToastUtils.show(activity.mContext, errorMsg, false);
	}
}
