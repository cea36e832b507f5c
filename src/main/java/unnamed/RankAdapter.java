/*
 * Binds ranking entries to rows that show a round avatar, a nickname and current points.
 * getItemView inflates star_rank_item once per row, caches its three views in a RankViewHolder
 * tag, and rebinds them on every call. It expects every list item to be a Points.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.wo.http.result.GetFsStarFansCurrWeekRankInfoResult;
import cn.com.wo.http.result.GetFsStarFansCurrWeekRankInfoResult.Points;

import com.telnonor.control.CircularImageView;

import java.util.List;

public final class RankAdapter extends ViewListAdapter {

	private LayoutInflater inflater;

	public RankAdapter(Context c, List objs) {
		super(objs);

		inflater = LayoutInflater.from(c);
	}

	@SuppressWarnings({"unchecked"})
	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent) {

		RankViewHolder holder;

		if (convertView == null) {
			holder = new RankViewHolder(this);
			convertView = inflater.inflate(R.layout.star_rank_item, null);

			holder.avatar = (CircularImageView) convertView.findViewById(R.id.rank_avatar);
			holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
			holder.points = (TextView) convertView.findViewById(R.id.points);

			convertView.setTag(holder);
		} else {
			holder = (RankViewHolder) convertView.getTag();
		}

		GetFsStarFansCurrWeekRankInfoResult.Points info
			= (GetFsStarFansCurrWeekRankInfoResult.Points) items.get(position);

		ImageLoaderHelper.getInstance()
			.displayAvatarDefault(holder.avatar, info.getHeadpic());

		holder.nickname.setText(info.getNickname());
		// Concatenating with "" hands setText a String, so a numeric points value is not read as a
		// resource id.
		holder.points.setText(info.getCurrentpoints() + "");

		return convertView;
	}
}
