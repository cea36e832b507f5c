/*
 * Sizes a two-column photo grid from the screen width and builds its cell views, leaving the data
 * binding to bindHolder. The constructor computes the cell size and applies spacing and padding to
 * the GridView. getItemView inflates a cell once, stores its views in a PhotoGridHolder tag and
 * reuses them when the view is recycled.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class ImageGridAdapter2 extends ViewListAdapter {

	private LayoutInflater inflater;

	private int itemWidth = 0, itemHeight = 0, spacing = 0;
	private int columnCount = 2;

	public ImageGridAdapter2(Context c, List items, GridView gv) {
		super(items);

		inflater = LayoutInflater.from(c);

		int screenW = UserSession.getCurrentUser().getScreenWidth();

		spacing = screenW / 30;

		itemWidth = (screenW - spacing * (columnCount + 1)) / columnCount;
		// Cells are 4:3 upright; on a 720 px screen, spacing is 24, the width is (720 - 72) / 2 =
		// 324 and the height is 432.
		itemHeight = itemWidth * 4 / 3;

		gv.setVerticalSpacing(spacing);
		gv.setHorizontalSpacing(spacing);

		AppUtils.setPadding(gv, spacing, spacing, spacing, spacing);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final View getItemView(int position, View view, ViewGroup parent) {

		PhotoGridHolder holder;

		if (view == null) {
			holder = new PhotoGridHolder(this);

			view = inflater.inflate(R.layout.photo_view_grid_item2, null);

			view.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));

			holder.container = (RelativeLayout) view.findViewById(R.id.image_layout);
			holder.imageView = (ImageView) view.findViewById(R.id.image);
			holder.titleText = (TextView) view.findViewById(R.id.title);

			holder.subtitleText = (TextView) view.findViewById(R.id.text);

			// The image container is square at the full cell width.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, itemWidth);
			holder.container.setLayoutParams(lp);

			view.setTag(holder);
		} else {
			holder = (PhotoGridHolder) view.getTag();
		}

		bindHolder(holder, position);

		return view;
	}

	/**
	 * Empty here, so cells get no content; because it is public and non-final, a subclass can
	 * override it to fill the holder for a position.
	 */
	public void bindHolder(PhotoGridHolder holder, int position) {
	}
}
