/*
 * Moves a list activity one status step forward when its countdown ends, then hides the row footer
 * and redraws the adapter. One listener is built per bound row with the adapter, the holder and
 * the position, and it changes the status through the adapter's shared items list.
 */
package unnamed;

import android.view.View;

import cn.com.wo.http.result.GetActivitiesResult$ActivityBean;

/**
 * When a row's countdown reaches zero the activity moves on: one not yet started is now running,
 * and one running has ended. The list is then redrawn so the row shows its new state.
 */
final class CountDownListener implements TimeDownListener {
	private ActivityListAdapter adapter;
	private ActivityViewHolder viewHolder;
	private int position;

	CountDownListener(ActivityListAdapter adapter, ActivityViewHolder viewHolder, int position) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
		this.position = position;
	}

	@Override
	public final void onFinished() {
		// A recycled row may already show another position; the bean is changed only through
		// the position this listener was bound with.
		if (adapter.items == null || position >= adapter.items.size()) {
			return;
		}
		GetActivitiesResult$ActivityBean activityBean = (GetActivitiesResult$ActivityBean) adapter.items.get(position);
		// Only the three statuses that have a next step go on; any other status returns before the
		// footer is hidden or the list redrawn, so an ended activity stays as it is.
		switch (activityBean.getStatus()) {
		case GetActivitiesResult$ActivityBean.ACTIVITY_NO_START:
			activityBean.setStatus(GetActivitiesResult$ActivityBean.ACTIVITY_START_NO_END);
			break;
		case GetActivitiesResult$ActivityBean.ACTIVITY_START_NO_END:
		case GetActivitiesResult$ActivityBean.ACTIVITY_DURING_SETTOP:
			activityBean.setStatus(GetActivitiesResult$ActivityBean.ACTIVITY_END);
			break;
		default:
			return;
		}
		// The footer is hidden before the redraw; notifyDataSetChanged then rebinds the visible
		// rows, so the row picks up the new status on its next bind.
		viewHolder.footerLayout.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
	}
}
