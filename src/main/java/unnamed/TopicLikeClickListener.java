/*
 * Like-icon click handler. A topic already liked only gets a toast; otherwise the adapter's
 * favoriteTopic sends the like, or asks for a login first.
 */
package unnamed;

import android.view.View;

import cn.com.wo.http.result.TopicListResult.TopicBean;

final class TopicLikeClickListener implements android.view.View.OnClickListener {

	private TopicListAdapter adapter = null;
	
	private TopicBean topic = null;
	
	private TopicViewHolder holder = null;
	
	private int position = -1;
	
	TopicLikeClickListener(TopicListAdapter adapter, TopicBean topicBean,
			TopicViewHolder holder, int position) {
		super();
		this.adapter = adapter;
		this.topic = topicBean;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if(topic.isUp()) {
			ToastUtils.show(adapter.context, "已点赞过", true);
		} else {
            // The holder and position are passed along so the like callback can update this row
            // when the report completes.
            adapter.favoriteTopic(holder, topic, position);
		}
	}

}
