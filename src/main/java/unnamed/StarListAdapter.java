/*
 * Adapter for the star ranking list. Rows 1 to 3 and all later rows use separate layouts, and each
 * bind fills the rank, avatar, name, fan count and a follow or share button. Follow requests go
 * through requestFollow, which runs one request at a time. Results go to a StarFollowCallback,
 * which updates the pending item through the package fields shared with it.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.wo.http.result.GetStarListResult.StarInfo;

import com.telnonor.control.CircularImageView;

import java.util.List;

/**
 * 明星排行适配器
 *
 */
public final class StarListAdapter extends ViewListAdapter {

	/**
	 * 布局加载器
	 */
	private LayoutInflater inflater;
	
	/**
	 * This field is package-visible, as are pendingPosition, requesting and loadingDialog, because
	 * StarFollowCallback and the click listeners read and write them.
	 */
	Context context;
	
	/**
	 * 用户点击的item位置
	 */
	int pendingPosition = 0;
	
	/**
	 * 标志是否正在请求中
	 */
	boolean requesting = false;
	
	/**
	 * 加载框
	 */
	LoadingDialog loadingDialog = null;
	
	/**
	 * 选择明星请求参数
	 */
	private SelOneStarRequest requestParams = null;
	
	/**
	 * 请求任务
	 */
	private RequestTask requestTask = null;
	
	/**
	 * 请求回调
	 */
	private RequestCallback2 callback = null;
	
	public StarListAdapter(Context context, List<StarInfo> items) {
		super(null);
		this.context = context;
		this.callback = new StarFollowCallback(this);
		this.inflater = LayoutInflater.from(context);
	}
	
	/** Ranks 1 to 3 each have their own layout, so a row is only recycled for a row of its type. */
	@Override
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		// Positions 0, 1 and 2 map to types 0, 1 and 2, and every later position maps to 3; for
		// example, position 7 gives type 3.
		return Math.min(position, 3);
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent) {
		StarViewHolder2 holder = null;
		
		if(convertView == null) {
			holder = new StarViewHolder2(this);
			// Ranks 1 to 3 get their own layouts and all others share the list-item layout. The
			// background is set on every bind.
			if(position == 0) {
				convertView = inflater.inflate(R.layout.view_star_rank_1, null);
			} else if(position == 1) {
				convertView = inflater.inflate(R.layout.view_star_rank_2, null);
			} else if(position == 2) {
				convertView = inflater.inflate(R.layout.view_star_rank_3, null);
			} else {
				convertView = inflater.inflate(R.layout.view_star_rank_list_item, null);
			}
			holder.rank = (TextView) convertView.findViewById(R.id.tv_star_ranking);
			holder.avatar = (CircularImageView) convertView.findViewById(R.id.civ_star_avatar);
			holder.name = (TextView) convertView.findViewById(R.id.tv_star_name);
			holder.fans = (TextView) convertView.findViewById(R.id.tv_star_fans);
			holder.followButton = (TextView) convertView.findViewById(R.id.tv_star_follow);
			
			convertView.setTag(holder);
		} else {
			holder = (StarViewHolder2) convertView.getTag();
		}
		
		// Even positions get white and odd ones the list-item color. This is set on every bind
		// because a recycled row keeps its old background; position 4 is white and position 5 is
		// not.
		if(position % 2 == 0) {
			convertView.setBackgroundResource(R.color.color_white);
		} else {
			convertView.setBackgroundResource(R.color.star_list_item_background);
		}
		
		// 排名
		holder.rank.setText((position + 1) + "");

		StarInfo starInfo = (StarInfo) items.get(position);
		ImageLoaderHelper.getInstance().displayAvatarDefault(holder.avatar, starInfo.getHeadlogol());
		holder.name.setText(starInfo.getStarname());
		holder.fans.setText(context.getResources().getString(R.string.str_fans_count, starInfo.getCurrentcount()));
		
		// Guanzhu 0 means not followed and gives a red follow button. Any other value shows a
		// white share button.
		if(starInfo.getGuanzhu() == 0) {
			holder.followButton.setBackgroundResource(R.drawable.star_state_request_follow_button);
			holder.followButton.setText("关注");
			holder.followButton.setTextColor(context.getResources().getColor(R.color.color_red));
		} else {
			holder.followButton.setBackgroundResource(R.drawable.star_shape_request_follow_button_follow);
			holder.followButton.setText("分享");
			holder.followButton.setTextColor(context.getResources().getColor(R.color.color_white));
		}
		
		// Listeners are created anew on every bind, so a recycled row acts on the star and
		// position now bound to it.
		convertView.setOnClickListener(new StarItemClickListener2(this, starInfo));
		holder.followButton.setOnClickListener(new StarFollowClickListener(this, starInfo, position));
		
		return convertView;
		
	}
	
	/**
	 * 请求接口，关注明星
	 */
	public void requestFollow(int position, String starId) {
		// A click while a request is running is ignored. The task and parameters are built on the
		// first call and reused afterwards. Only the star id and pendingPosition change per
		// request, and pendingPosition tells StarFollowCallback which item to mark.
		if(!requesting) {
			if(requestTask == null) {
				requestTask = new RequestTask(callback);
				// 关注明星请求参数
				requestParams = new SelOneStarRequest(starId);
			}
			pendingPosition = position;
			requestParams.starId = starId;
			requestTask.execute(requestParams);
			requesting = true;
		}
	}
	
	/**
	 * 列表中是否包含当前用户的当前明星
	 */
	public boolean isCurrentStar() {
		// Returns true as soon as one item's parsed star id equals the user's current star id. A
		// null list or no match gives false.
		int currentStarId = UserSession.getCurrentUser().getCurrentStarId();
		if(items!=null){			
			for(int i = 0;i<items.size();i++){
				if(Integer.parseInt(((StarInfo)items.get(i)).getStarid()) == currentStarId){
					return true;
				}
			}
		}
		return false;
	}
}
