/*
 * Shows each ImageFolder as a row with its folder name, its first image loaded from
 * firstImagePath, and its image count followed by "张".
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class CountItemAdapter extends ViewListAdapter {

	private Context context;
	private int itemLayoutId;

	public CountItemAdapter(Context context, List<ImageFolder> events,
			int itemLayoutId) {
		super(events);

		this.context = context;
		// 固定使用图片文件夹条目布局，忽略传入的布局参数
		this.itemLayoutId = R.layout.macro_list_item_imagefolder;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		// ViewHolder.get receives convertView, the layout id and the position, so any reuse of a
		// recycled row is left to it.
		ViewHolder holder = ViewHolder.get(context, convertView, parent,
				itemLayoutId, position);
		ImageFolder imageFolder = (ImageFolder) getItem(position);

		holder.setText2(R.id.folderName_text, imageFolder.folderName);
		holder.setImage(R.id.folderImage, imageFolder.firstImagePath);
		holder.setText2(R.id.imageCount_text, imageFolder.imageCount + "张");

		return holder.view;
	}

}
