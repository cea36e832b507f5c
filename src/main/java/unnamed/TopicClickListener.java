/*
 * Comment-icon click handler that opens a topic's detail as a news item, using the adapter's
 * detail URL. The forum id is the topic's own qzid, or the adapter's forumId when qzid is -1. If
 * both are -1, nothing opens.
 */
package unnamed;

import android.view.View;

import cn.com.wo.http.result.NewsListResult.NewsBean;
import cn.com.wo.http.result.TopicListResult.TopicBean;

final class TopicClickListener implements android.view.View.OnClickListener {

	private TopicListAdapter adapter = null;
	
	private TopicBean topic = null;

	TopicClickListener(TopicListAdapter adapter, TopicBean topicBean) {
		super();
		this.adapter = adapter;
		this.topic = topicBean;
	}

	@Override
	public final void onClick(View v) {


        NewsBean news = topic.toNewsBean();

		news.setDetailurl(adapter.detailUrl);
		int qzid = topic.getQzid();
		if(qzid == -1) {
			if (adapter.forumId == -1) {
				// 如果没有圈子id，那么禁止跳转至详情
				return;
			}
			qzid = adapter.forumId;
		}
		AppUtils.openNewsDetail(adapter.context, news, qzid, true);
	}
}
