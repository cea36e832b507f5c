/*
 * Plain holder for one album cell's views: cover, title, count and icon. The constructor ignores
 * its adapter argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.telnonor.control.IconfontView;

public final class AlbumViewHolder {
	// 背景
	public ImageView cover; 
	// 标题
	public TextView title;
	// 数量
	public TextView count;
	// 图标
	public IconfontView icon;

	public AlbumViewHolder(GoodsGridAdapter adapter) { }
}
