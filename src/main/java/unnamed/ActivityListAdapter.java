/*
 * Binds activity beans to rows that show a title, time text, a cover sized from the screen width,
 * a status icon and, for some statuses, a countdown footer. getItemView builds or reuses a view
 * holder, hides the footer, then picks the icon by status. It calls bindCountDown for status -1,
 * and for status 0 or 1 only when isovertime is 1. bindCountDown reads the same item again, sets
 * the label and the time left, and attaches a listener before starting the countdown. Every row
 * also gets a click listener that opens its item.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.wo.http.result.GetActivitiesResult;
import cn.com.wo.http.result.GetActivitiesResult$ActivityBean;

import com.telnonor.control.TimeDownView;

import java.util.List;

public final class ActivityListAdapter extends ViewListAdapter {
	
	private int itemWidth = 0;
	private int itemHeight = 0;
	/**
	 * Package-visible so ActivityItemClickListener2 can use it when opening news.
	 */
	Context context;

	public ActivityListAdapter(Context context, List list) {
		super(null);
		this.context = context;
		this.itemWidth = UserSession.getCurrentUser().getScreenWidth();
		// The cover height is five ninths of the width; for example, a width of 1080 gives 1080 *
		// 5 / 9 = 600.
		this.itemHeight = this.itemWidth * 5 / 9;
	}
	
	/**
	 * Statuses 0 and 1 share one drawable, and -1 and -2 each have their own; any other value
	 * leaves the image as it was.
	 */
	public static void setStatusIcon(int status, ImageView imageView) {
		switch (status) {
		case 0:
		case 1:
			imageView.setImageResource(2130837646);
			return;
		case -1:
			imageView.setImageResource(2130837647);
			return;
		case -2:
			imageView.setImageResource(2130837645);
			return;
		}
	}
	
	private void bindCountDown(ActivityViewHolder viewHolder, int position) {
		GetActivitiesResult$ActivityBean activityBean = (GetActivitiesResult$ActivityBean)items.get(position);
		// getItemView hides the footer first, so it shows only when this method runs.
		viewHolder.footerLayout.setVisibility(View.VISIBLE);
		switch (activityBean.getStatus()) {
		case -1:
			viewHolder.stateText.setText("开始倒计时：");
			// Status -1 counts from now toward the parsed start time; statuses 0 and 1 count
			// toward the end time instead.
			viewHolder.countDownView.setTimes(AppUtils.getTimeDiff(System.currentTimeMillis(), AppUtils.parseTime(activityBean.getStarttime())));
			break;
		case -2:
			return;
		case 0:
		case 1:
			viewHolder.stateText.setText("结束倒计时：");
			viewHolder.countDownView.setTimes(AppUtils.getTimeDiff(System.currentTimeMillis(), AppUtils.parseTime(activityBean.getEndtime())));
			break;
		default:
			break;
		}
		// The listener is built with this row's holder and position, and it is set before run() so
		// it is attached when the countdown starts.
		viewHolder.countDownView.setListener(new CountDownListener(this, viewHolder, position));
		viewHolder.countDownView.run();
	}
	
	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent) {
		ActivityViewHolder viewHolder;
		
		// A null convertView means there is no recycled row, so the layout is inflated and each
		// child is looked up once and kept in the tag; reused rows skip findViewById.
		if (convertView == null) {
			viewHolder = new ActivityViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(2130903058, null);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
			viewHolder.footerLayout = (LinearLayout) convertView.findViewById(R.id.footer);
			
			viewHolder.coverLayout = (RelativeLayout) convertView.findViewById(R.id.cover_layout);
			viewHolder.coverImage = (ImageView) convertView.findViewById(R.id.cover_image);
			viewHolder.stateIcon = (ImageView) convertView.findViewById(R.id.state_icon);
			
			viewHolder.stateText = (TextView) convertView.findViewById(R.id.state_text);
			viewHolder.countDownView = (TimeDownView) convertView.findViewById(R.id.count_down);
			viewHolder.timeDescView = (TextView) convertView.findViewById(R.id.time_desc_view);

			// Only newly inflated rows get the cover size, and recycled rows keep the one set
			// here; the cast needs the cover's parent to be a LinearLayout.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.coverLayout.getLayoutParams();
			params.width = this.itemWidth;
			params.height = this.itemHeight;
			viewHolder.coverLayout.setLayoutParams(params);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ActivityViewHolder) convertView.getTag();
		}
		
		GetActivitiesResult$ActivityBean activityBean = (GetActivitiesResult$ActivityBean)items.get(position);
		viewHolder.titleView.setText(activityBean.getActname());
		viewHolder.timeDescView.setText(activityBean.getTimedesc());
		
		// It is reset on every bind, so a recycled row does not keep an earlier countdown.
		viewHolder.footerLayout.setVisibility(View.GONE);
		
		// Status -2 only sets its icon. Statuses 0 and 1 show the countdown only when isovertime
		// is 1. Status -1 always shows it. Any other status sets no icon, so a recycled row keeps
		// its earlier one.
		switch (activityBean.getStatus()) {
		case -2:
			setStatusIcon(-2, viewHolder.stateIcon);
			break;
		case 0:
		case 1:
			// 进行中的活动，根据isovertime来判断是否显示倒计时
			setStatusIcon(0, viewHolder.stateIcon);
			if (activityBean.getIsovertime() == 0) {
				viewHolder.footerLayout.setVisibility(View.GONE);
			} else if (activityBean.getIsovertime() == 1) {
				activityBean.getStatus();
				bindCountDown(viewHolder, position);
			} else {
				viewHolder.footerLayout.setVisibility(View.GONE);
			}
			break;
		case -1:
			setStatusIcon(-1, viewHolder.stateIcon);
			
			activityBean.getStatus();
			bindCountDown(viewHolder, position);
			break;
		default:
			break;
		}
		
		ImageLoaderHelper.getInstance().displayDefault(viewHolder.coverImage, activityBean.getCover());
		
		// A new listener on each bind ties the click to the current position and replaces the one
		// left from the row's previous item.
		convertView.setOnClickListener(new ActivityItemClickListener2(this, position));
		
		return convertView;
	}

}
