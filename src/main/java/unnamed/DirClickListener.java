/*
 * Reads the popup and its anchor through ChoosePicActivity's static accessors, so each click uses
 * whatever popup the activity holds at that moment.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

import com.telnonor.activity.ChoosePicActivity;

/**
 * 点击文件夹名称时，在其下方弹出文件夹列表，并把窗口调暗
 */
public final class DirClickListener implements View.OnClickListener {
	private ChoosePicActivity activity;

	public DirClickListener(ChoosePicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The popup exists only once the scan has finished.
		SelectPopupWindow popup = ChoosePicActivity.getFolderPopup(activity);
		// A click before then does nothing and leaves the window brightness as it is.
		if (popup == null) {
			return;
		}
		popup.showAsDropDown(ChoosePicActivity.getDirText(activity), 0, 0);
		// FolderPopupDismissListener restores the alpha.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// An alpha of 0.3 leaves the activity window at 30 percent opacity behind the popup until
		// the popup is dismissed.
		lp.alpha = 0.3f;
		activity.getWindow().setAttributes(lp);
	}
}
