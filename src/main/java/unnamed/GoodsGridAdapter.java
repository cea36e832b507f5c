/*
 * Lays out goods in a two-column grid with cell sizes derived from the screen width, and binds
 * each item's name, price and picture. The constructor sizes the cells and sets the GridView's
 * spacing and padding. getItemView inflates a cell once, caches its views in an AlbumViewHolder
 * tag, and then sets fresh click listeners on every bind so that a recycled cell opens its current
 * item.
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
import android.widget.TextView;

import cn.com.wo.http.result.StarGoodsResult;

import com.telnonor.control.IconfontView;

import java.util.List;

public final class GoodsGridAdapter extends ViewListAdapter {

	private LayoutInflater inflater;
	private int itemWidth = 0, itemHeight = 0, spacing = 0;
	private int columnCount = 2;
	/**
	 * Package-private so that GoodsClickListener can start activities from it.
	 */
	Context context;

	public GoodsGridAdapter(Context c, List objs, GridView gv) {
		super(null);

		context = c;

		inflater = LayoutInflater.from(c);

		int screenW = UserSession.getCurrentUser().getScreenWidth();

		// On a 720 px screen, spacing is 24 and each cell is (720 - 24 * 3) / 2 = 324 px wide and
		// 324 * 5 / 3 = 540 px tall; the three spacings cover both outer edges and the gap between
		// the columns.
		spacing = screenW / 30;

		itemWidth = (screenW - spacing * (columnCount + 1)) / columnCount;
		itemHeight = (itemWidth * 5) / 3;

		gv.setVerticalSpacing(spacing);
		gv.setHorizontalSpacing(spacing);

		AppUtils.setPadding(gv, spacing, spacing, spacing, spacing);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final View getItemView(int position, View view, ViewGroup parent) {

		AlbumViewHolder holder;

		if (view == null) {
			holder = new AlbumViewHolder(this);

			view = inflater.inflate(R.layout.binding_list_goods_item, null);

			view.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));

			holder.cover = (ImageView) view.findViewById(R.id.image);
			holder.count = (TextView) view.findViewById(R.id.price);
			holder.title = (TextView) view.findViewById(R.id.text);

			holder.icon = (IconfontView) view.findViewById(R.id.goods_icon);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, itemWidth);

			holder.cover.setLayoutParams(lp);

			view.setTag(holder);
		} else {
			holder = (AlbumViewHolder) view.getTag();
		}

		StarGoodsResult.StarGood good = (StarGoodsResult.StarGood) items.get(position);

		holder.title.setText(good.getGoodsname());

		// Appends a fixed ".00元" suffix, so a price of 99 shows as "99.00元".
		holder.count.setText(good.getGoodsprice() + ".00元");

		ImageLoaderHelper.getInstance().displayDefault(holder.cover, good.getPicurl());

		holder.icon.setOnClickListener(new DevelopingToastListener(this));
		
		view.setOnClickListener(new GoodsClickListener(this, good));

		return view;
	}
}
