/*
 * Shows each StarInfo as a fixed-size circular avatar, recycling row views through a
 * StarCircleHolder stored in the view tag. addStar puts a new star at the front unless one with
 * the same star id is already present. removeStar drops the first entry whose id matches. Both
 * refresh the list only when they change it.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.wo.hlz.view.AbsHorizontalListView.LayoutParams;
import cn.com.wo.http.result.GetStarListResult;

import com.telnonor.control.CircularImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 偶像圆形头像适配器
 *
 */
public final class StarCircleAdapter extends ViewListAdapter{
	
	private Context context;
	private int imageSize;

	public StarCircleAdapter(Context context, List starsLogoList) {
		super(starsLogoList);
		
		this.context = context;
		Resources resources = this.context.getResources();
		// Read once from resources and used as both the width and the height of every item.
		imageSize = resources.getDimensionPixelSize(R.dimen.star_circle_size);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		StarCircleHolder holder = null;
		
		if(convertView == null) {
			holder = new StarCircleHolder(this);
			
			convertView = LayoutInflater.from(context).inflate(R.layout.my_star_item, null);
			
			// Layout params are set here because inflating with a null parent does not apply those
			// from the layout file.
			convertView.setLayoutParams(new LayoutParams(imageSize, imageSize));
			holder.avatarView = (CircularImageView) convertView.findViewById(R.id.logo_view);
			
			convertView.setTag(holder);
		} else {
			holder = (StarCircleHolder) convertView.getTag();
		}
		
		GetStarListResult.StarInfo starInfo = (GetStarListResult.StarInfo) getItems().get(position);
		String url = starInfo.getHeadlogol();
		
		ImageLoaderHelper.getInstance().displayPhoto(holder.avatarView, url);
		
		return convertView;
	}
	
	/**
	 * 添加偶像
	 */
	public void addStar(GetStarListResult.StarInfo starInfo) {
		// With an existing list, the star goes to index 0 after the duplicate check. With no list,
		// a new one is created holding only this star.
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				GetStarListResult.StarInfo info = (GetStarListResult.StarInfo) items
						.get(i);
				if (info.getStarid().equals(starInfo.getStarid())) {
					return;
				}
			}
			items.add(0, starInfo);
			notifyDataSetChanged();
		} else {
			items = new ArrayList();
			items.add(starInfo);
			notifyDataSetChanged();
		}
	}

	/**
	 * 移除偶像
	 */
	public void removeStar(GetStarListResult.StarInfo starInfo) {
		String id = starInfo.getStarid();
		for (int i = 0; i < items.size(); i++) {
			GetStarListResult.StarInfo info = (GetStarListResult.StarInfo) items.get(i);
			if (info.getStarid().equals("" + id)) {
				items.remove(i);
				notifyDataSetChanged();
				break;
			}
		}
	}

}
