/*
 * Binds one MV collection cell in an image grid: the collection name goes in the subtitle, and the
 * MV count goes in the title over a label background. The cover is loaded through the image
 * loader's default display.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.widget.GridView;

import cn.com.wo.http.result.MvColListResult.MVCol;

import java.util.List;

public final class MvCollectionAdapter extends ImageGridAdapter2 {

	public MvCollectionAdapter(Context context, List<?> items, GridView parent) {
		super(context, null, parent);
	}

	@Override
	public final void bindHolder(PhotoGridHolder holder, int position) {
		// Runs on every bind, recycled or not, so the title always starts with zero padding before
		// the label background is applied.
		AppUtils.setPadding(holder.titleText, 0, 0, 0, 0);
		MVCol mvCol = (MVCol) items.get(position);
		// 底层文字
		holder.subtitleText.setText(mvCol.getCollectionname());
		// 右上角MV数
		holder.titleText.setText("  " + mvCol.getMvcount());
		holder.titleText.setBackgroundResource(R.drawable.label_mv);
		ImageLoaderHelper.getInstance().displayDefault(holder.imageView, mvCol.getCollecitoncover());
	}

}
