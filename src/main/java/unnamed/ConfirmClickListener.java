/*
 * Handles the confirm button of the picture chooser. It gathers the selected paths, puts them in
 * the result intent and finishes the page, so the caller gets them in onActivityResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnonor.activity.ChoosePicActivity;

import java.util.ArrayList;

/**
 * 确定：把选中图片的完整路径以"add_iamges"返回给调用者并关闭页面
 */
public final class ConfirmClickListener implements View.OnClickListener {
	private ChoosePicActivity activity;

	public ConfirmClickListener(ChoosePicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// A null selection (no "dataList" extra and nothing picked) is returned as an empty list.
		ArrayList<String> selected = ChoosePicActivity.getSelectedPaths(activity);
		Intent intent = new Intent();
		intent.putStringArrayListExtra("add_iamges",
				selected == null ? new ArrayList<String>() : selected);
		// RESULT_OK is set even for an empty list, so callers should check the list's size.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
