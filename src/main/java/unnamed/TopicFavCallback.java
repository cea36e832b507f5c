/*
 * Pending login action for liking a topic. When the login prompt replays FAV, it calls
 * favoriteTopic again with the holder, topic and position captured before login.
 */
package unnamed;

import cn.com.wo.http.result.TopicListResult;

final class TopicFavCallback implements ActionCallback2 {

	private TopicListAdapter adapter;

	private TopicViewHolder holder;

	private TopicListResult.TopicBean topic;

	private int position;

	TopicFavCallback(TopicListAdapter adapter, TopicViewHolder holder, TopicListResult.TopicBean bean, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.topic = bean;
		this.position = position;
	}

	@Override public final void onAction(PendingAction action) {
		if(action == PendingAction.FAV) {
			adapter.favoriteTopic(holder, topic, position);
		}
	}
	
}
