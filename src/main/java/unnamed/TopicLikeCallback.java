/*
 * Listener for a topic like report that shows the adapter's loading dialog while the report runs.
 * On error it toasts the message and hides the dialog. On completion it marks the item liked,
 * raises its count and updates the captured holder's views directly, without redrawing the list.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import cn.com.wo.http.result.TopicListResult.TopicBean;

final class TopicLikeCallback implements SearchResultListener {

	private TopicListAdapter adapter;
	
	private int position = -1;
	
	private TopicBean topic = null;
	
	private TopicViewHolder holder = null;
	
	TopicLikeCallback(TopicListAdapter adapter, int position, TopicBean topicBean,
			TopicViewHolder holder) {
		super();
		this.adapter = adapter;
		this.position = position;
		this.topic = topicBean;
		this.holder = holder;
	}


	@Override
	public final void onRequestStart() {
		adapter.loadingDialog = AppUtils.showLoadingDialog(adapter.context,
				adapter.loadingDialog);
	}

	@Override
	public final void onRequestError(String errorMsg) {
		ToastUtils.show(adapter.context, errorMsg, false);
		AppUtils.dismissLoadingDialog(adapter.loadingDialog);
	}

	/**
	 * The item at position is marked liked and given the captured topic's upcount plus one, so a
	 * count of 7 shows as 8. The icon then turns to the orange liked glyph.
	 */
	@Override
	public final void onRequestComplete() {
		((TopicBean) adapter.items.get(position)).setIsUp(1);
		((TopicBean) adapter.items.get(position)).setUpcount(topic.getUpcount() + 1);
		holder.likeCount
				.setText(((TopicBean) adapter.items.get(position)).getUpcount() + "");
		holder.likeIcon.setTextColor(adapter.context.getResources()
				.getColor(R.color.color_orange));
		holder.likeIcon.setText(adapter.context.getResources().getString(
				R.string.icon_texiao_xin));
		AppUtils.dismissLoadingDialog(adapter.loadingDialog);
	}
	
}
