/*
 * Shows a ranked list of stars with avatar, name, points and ranking, reusing recycled row views
 * through a holder stored in the view's tag. The showCurrent flag, fixed at construction, chooses
 * between current and total points for every row.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.wo.http.result.GetFansPointsListResult;
import cn.com.wo.http.result.GetFansPointsListResult.Points;

import com.telnonor.control.CircularImageView;

import java.util.List;

public final class FansPointsAdapter extends ViewListAdapter {
    private Context context;
    /**
     * True shows each entry's current points; false shows its total points.
     */
    private boolean showCurrent = true;
    public FansPointsAdapter(Context context,
                             List<GetFansPointsListResult.Points> items, boolean showCurrent) {
        super(items);
        this.context = context;
        this.showCurrent = showCurrent;
    }

    @SuppressLint("InflateParams")
	@Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        View view = null;
        FansPointsViewHolder holder = null;
        // Only a fresh inflate looks up the child views; recycled rows get them back from the tag
        // set here.
        if (convertView == null) {
            holder = new FansPointsViewHolder(this);
            view = LayoutInflater.from(this.context).inflate(R.layout.fans_points_item, null);
            holder.avatar = (CircularImageView)view.findViewById(R.id.star_avatar);
            holder.name = (TextView)view.findViewById(R.id.star_name);
            holder.points = (TextView)view.findViewById(R.id.star_points);
            holder.ranking = (TextView)view.findViewById(R.id.star_ranking);
            view.setTag(holder);
        }
        else {
            holder = (FansPointsViewHolder)convertView.getTag();
            view = convertView;
        }

        Points points = (Points) items.get(position);
        ImageLoaderHelper.getInstance().displayAvatarDefault(holder.avatar, points.getHeadlogol());
        holder.name.setText(points.getStarname());
        if (this.showCurrent) {
            // Concatenating with an empty string turns the number into its decimal text, so 120
            // points shows as "120"; passing a bare int to setText would be read as a resource id
            // instead.
            holder.points.setText("" + points.getCurrentpoints());
        }else{
            holder.points.setText("" + points.getTotalpoints());
        }
        holder.ranking.setText("" + points.getRanking());
        return view;
    }
}
