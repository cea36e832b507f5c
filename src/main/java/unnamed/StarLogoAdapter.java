/*
 * Shows each StarInfo logo as a fixed-size square image, caching the ImageView in a StarLogoHolder
 * kept in the view tag.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.wo.hlz.view.AbsHorizontalListView.LayoutParams;
import cn.com.wo.http.result.GetStarListResult;

import java.util.List;

/**
 * 偶像头像适配器
 * 
 */
public final class StarLogoAdapter extends ViewListAdapter {

	private Context context;
	private int imageSize;

	public StarLogoAdapter(Context context, List starsLogoList) {
		// Starts with no items, so rows appear only after setItems or addItems fills the list.
		super(null);

		this.context = context;
		Resources resources = this.context.getResources();
		imageSize = resources
				.getDimensionPixelSize(R.dimen.starselect_logo_size);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {

		StarLogoHolder holder = null;

		if (convertView == null) {
			holder = new StarLogoHolder(this);

			convertView = LayoutInflater.from(context).inflate(
					R.layout.star_logo_item, null);
			// Set explicitly because inflating without a parent drops the size given in the layout
			// file.
			convertView.setLayoutParams(new LayoutParams(imageSize, imageSize));

			holder.logoView = (ImageView) convertView
					.findViewById(R.id.logo_view);

			convertView.setTag(holder);

		} else {
			holder = (StarLogoHolder) convertView.getTag();
		}

		GetStarListResult.StarInfo starInfo = (GetStarListResult.StarInfo) getItems()
				.get(position);
		String url = starInfo.getHeadlogol();

		// The default icon goes in first so a recycled view does not keep showing the previous
		// star's logo while the new one loads.
		holder.logoView.setImageResource(R.drawable.default_icon);
		ImageLoaderHelper.getInstance().display(holder.logoView, url);

		return convertView;
	}

}
