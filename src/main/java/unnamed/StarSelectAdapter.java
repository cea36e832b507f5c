/*
 * Shows stars in a three-column grid with a selection icon per cell and keeps the selection flag
 * in each StarInfo. getItemView sizes and caches a cell once; bindStarHolder fills it and records
 * in starHolders which holder last showed each star id. setStarSelected uses that record to toggle
 * one visible icon in place, falling back to a full refresh, while selectStars resets all flags
 * and reapplies a list.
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

import cn.com.wo.http.result.GetStarListResult;
import cn.com.wo.http.result.GetStarListResult.StarInfo;

import com.telnonor.control.IconfontView;

import java.util.HashMap;
import java.util.List;

public class StarSelectAdapter extends ViewListAdapter {

	private Context context;
	/**
	 * Entries are never removed, so a stored holder may since show another star; its position
	 * field tells whether it still shows this one.
	 */
	private HashMap<String, StarViewHolder> starHolders = new HashMap<String, StarViewHolder>();

	private int itemWidth, itemHeight, selectIconSize, spacing;
	private int columnCount = 3;

	public StarSelectAdapter(Context c, List items, GridView gv) {
		super(items);

		context = c;

		int sw = UserSession.getCurrentUser().getScreenWidth();

		spacing = sw / 30;
		itemWidth = (sw - spacing * (columnCount + 1)) / columnCount;
		selectIconSize = itemWidth / 5;

		// On a 720 px screen: spacing 24, itemWidth (720 - 96) / 3 = 208, select icon 41,
		// itemHeight 208 + 52 + 24 = 284. Vertical grid spacing is 0 because each cell carries a
		// spacing-high container.
		itemHeight = itemWidth + itemWidth / 4 + spacing;

		gv.setVerticalSpacing(0);
		gv.setHorizontalSpacing(spacing);

		AppUtils.setPadding(gv, spacing, 0, spacing, 0);
	}

	@Override
	public final View getItemView(int position, View view, ViewGroup parent) {

		StarViewHolder holder;

		if (view == null) {
			holder = new StarViewHolder(this);

			view = LayoutInflater.from(context).inflate(R.layout.binding_list_item, null);

			holder.container = view.findViewById(R.id.container);

			holder.avatar = (ImageView) view.findViewById(R.id.avatar);
			holder.selectIcon = (IconfontView) view.findViewById(R.id.select_icon);
			holder.nameText = (TextView) view.findViewById(R.id.name);

			view.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));

			// These casts require the container to sit in a LinearLayout, and the avatar and
			// select icon in a RelativeLayout, in binding_list_item.
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.container
				.getLayoutParams();

			lp.height = spacing;
			holder.container.setLayoutParams(lp);

			RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) holder.avatar
				.getLayoutParams();

			rlp.width = itemWidth;
			rlp.height = itemWidth;

			holder.avatar.setLayoutParams(rlp);

			rlp = (RelativeLayout.LayoutParams) holder.selectIcon.getLayoutParams();

			rlp.width = selectIconSize;
			rlp.height = selectIconSize;

			holder.selectIcon.setLayoutParams(rlp);

			view.setTag(holder);

		} else {
			holder = (StarViewHolder) view.getTag();
		}

		bindStarHolder(holder, position);

		return view;
	}

	public final void setStarSelected(String starId, int newState) {

		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				GetStarListResult.StarInfo starInfo = (GetStarListResult.StarInfo) items.get(i);

				// Only the first matching item is changed, and nothing happens when its flag
				// already equals newState.
				if (starInfo.getStarid().equals("" + starId)) {

					if (newState != ((GetStarListResult.StarInfo) items.get(i)).getIsSelect()) {
						((GetStarListResult.StarInfo) items.get(i)).setIsSelect(newState);

						StarViewHolder holder = starHolders.get(starInfo.getStarid());
						// A holder still at index i shows this star, so its icon is toggled
						// directly; otherwise a full refresh rebinds from the flags.
						if (holder != null && holder.position == i) {
							if (newState == 1) {
								holder.selectIcon.setVisibility(View.VISIBLE);
							} else {
								holder.selectIcon.setVisibility(View.GONE);
							}
						} else {
							this.notifyDataSetChanged();
						}
					}

					break;
				}
			}
		}
	}

	public void bindStarHolder(StarViewHolder holder, int position) {
		GetStarListResult.StarInfo starInfo = (GetStarListResult.StarInfo) items.get(position);

		holder.nameText.setText(starInfo.getStarname());
		ImageLoaderHelper.getInstance().displayDefault(holder.avatar, starInfo.getHeadlogol());

		if (starInfo.getIsSelect() == 1) {
			holder.selectIcon.setVisibility(View.VISIBLE);
		} else {
			holder.selectIcon.setVisibility(View.GONE);
		}

		holder.position = position;

		// Writes only when the stored holder's position differs, so rebinding the same holder in
		// place leaves the map unchanged.
		if (starHolders.get(starInfo.getStarid()) == null
			|| starHolders.get(starInfo.getStarid()).position != position) {

			starHolders.put(starInfo.getStarid(), holder);
		}
	}

	public final boolean isStarSelected(int position) {
		return ((GetStarListResult.StarInfo) items.get(position)).getIsSelect() == 1;
	}

	public final void selectStars(List<GetStarListResult.StarInfo> starIds) {

		// Clears every flag first, so stars missing from starIds end up unselected and a null list
		// clears all; each id marks only its first match, and both branches end with a full
		// refresh.
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				((GetStarListResult.StarInfo) items.get(i)).setIsSelect(0);
			}

			if (starIds == null) {
				this.notifyDataSetChanged();
			} else {
				for (int k = 0; k < starIds.size(); k++) {
					String starId = starIds.get(k).getStarid();

					for (int i = 0; i < items.size(); i++) {
						if (((GetStarListResult.StarInfo) items.get(i)).getStarid().equals(starId)) {
							((GetStarListResult.StarInfo) items.get(i)).setIsSelect(1);
							break;
						}
					}
				}

				this.notifyDataSetChanged();
			}
		}
	}
}
