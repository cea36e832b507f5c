/*
 * Undoes the dimming that DirClickListener applies when it shows the folder popup, by setting the
 * window alpha back to fully opaque on every dismiss.
 */
package unnamed;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.telnonor.activity.ChoosePicActivity;

/**
 * 文件夹弹窗关闭时恢复窗口亮度
 */
public final class FolderPopupDismissListener implements PopupWindow.OnDismissListener {
	private ChoosePicActivity activity;

	public FolderPopupDismissListener(ChoosePicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 1.0f;
		activity.getWindow().setAttributes(lp);
	}
}
