/*
 * List adapter whose rows all use the same placeholder layout. A row is inflated once and tagged
 * with an empty holder, and no item data is bound to it.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 时刻消息列表适配器
 *
 */
public final class PlaceholderAdapter extends ViewListAdapter {

	/**
	 * 布局加载器
	 */
	private LayoutInflater inflater;
	
	public PlaceholderAdapter(Context context, List<?> items) {
		super(items);
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent) {
		PlaceholderViewHolder holder = null;
		
		// The holder tag is what a recycled row carries. A recycled row is returned exactly as it
		// came in.
		if(convertView == null) {
			holder = new PlaceholderViewHolder(this);
			convertView = inflater.inflate(R.layout.view_timeline_placeholder, null);
			convertView.findViewById(R.id.iv_timeline_holder_background);
			convertView.findViewById(R.id.civ_timeline_holder_avatar);
			convertView.findViewById(R.id.tv_timeline_holder_score);
			convertView.findViewById(R.id.tv_timeline_holder_ranking);
			convertView.findViewById(R.id.btn_holder_default);
			convertView.setTag(holder);
		} else {
			holder = (PlaceholderViewHolder) convertView.getTag();
		}

		
		
		return convertView;
	}
	
}
