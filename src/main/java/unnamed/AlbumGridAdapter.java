/*
 * Fills one album cell of an image grid: the album name goes in the subtitle, its photo count in
 * the title, and the cover image is loaded into the cell.
 */
package unnamed;

import android.content.Context;
import android.widget.GridView;

import cn.com.wo.http.result.AlbumListResult;
import cn.com.wo.http.result.AlbumListResult$Album;

import java.util.List;

public final class AlbumGridAdapter extends ImageGridAdapter2 {

	public AlbumGridAdapter(Context context, List<?> items, GridView parent) {
		super(context, items, parent);
	}

	@Override
	public final void bindHolder(PhotoGridHolder holder, int position) {
		// Items must be AlbumListResult$Album, or this cast throws.
		AlbumListResult$Album album = (AlbumListResult$Album) items.get(position);
		// 底层文字
		holder.subtitleText.setText(album.getAlbumname());
		// 右上角张数
		holder.titleText.setText("  " + album.getPhotocount());
		// Width and height are read at bind time, so the load uses whatever size the recycled
		// image view has then.
		ImageLoaderHelper.getInstance().displayWithSize(holder.imageView, album.getAlbumcover(), 
				holder.imageView.getWidth(), holder.imageView.getHeight());
	}
	
}
