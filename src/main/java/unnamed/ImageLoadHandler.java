/*
 * Main-thread end of ChoosePicActivity's image scan: on 0x110 it does the UI steps through the
 * activity's static helpers, in a fixed order.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.telnonor.activity.ChoosePicActivity;

/**
 * ChoosePicActivity的Handler：扫描完成(0x110)后关闭加载框，显示图片最多的文件夹，并准备文件夹弹窗
 */
public final class ImageLoadHandler extends Handler {
	private ChoosePicActivity activity;

	public ImageLoadHandler(ChoosePicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0x110) {
			// A null loading dialog is skipped.
			if (ChoosePicActivity.getLoadingDialog(activity) != null) {
				ChoosePicActivity.getLoadingDialog(activity).dismiss();
			}
			ChoosePicActivity.showImages(activity);
			// The popup is built after the images are shown; until then DirClickListener ignores
			// clicks.
			ChoosePicActivity.showFolderPopup(activity);
		}
		super.handleMessage(msg);
	}
}
