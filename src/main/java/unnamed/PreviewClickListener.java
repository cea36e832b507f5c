/*
 * Click handler for ChoosePicActivity's preview. With nothing selected it shows a toast and stops.
 * Otherwise it copies the selected paths into a list of strings and starts ImageGroupShowActivity
 * with them as the pics extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telnonor.activity.ChoosePicActivity;
import com.telnonor.activity.ImageGroupShowActivity;

import java.util.ArrayList;

/**
 * 预览：在ImageGroupShowActivity中查看已选的图片；未选图片时只提示
 */
public final class PreviewClickListener implements View.OnClickListener {
	private ChoosePicActivity activity;

	public PreviewClickListener(ChoosePicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (ChoosePicActivity.getSelectedCount(activity) == 0) {
			ToastUtils.show(activity, "还没有选择图片", false);
			return;
		}
		// The viewer takes the local paths as they are (its image loader makes them file URIs).
		ArrayList<String> pics = new ArrayList<String>();
		// Each path arrives as an Object and is cast to String for the list the extra carries.
		for (Object path : ChoosePicActivity.getSelectedPaths(activity)) {
			pics.add((String) path);
		}
		Intent intent = new Intent(activity, ImageGroupShowActivity.class);
		intent.putExtra("pics", pics);
		activity.startActivity(intent);
	}
}
