/*
 * Opens a tapped row: each listener keeps its row position and, on click, turns the adapter's item
 * there into a news bean and passes it to AppUtils.openNews.
 */
package unnamed;

import android.view.View;

import cn.com.wo.http.result.GetActivitiesResult;
import cn.com.wo.http.result.GetActivitiesResult$ActivityBean;

final class ActivityItemClickListener2 implements View.OnClickListener {
	private ActivityListAdapter adapter;
	private int position = 0;
	
	ActivityItemClickListener2(ActivityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		AppUtils.openNews(adapter.context, ((GetActivitiesResult$ActivityBean) adapter.items.get(this.position)).toNewsBean(), -1, false);
	}
	
}
