package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.com.wo.http.result.TopicListResult;

final class TopicItemLongClickListener implements AdapterView.OnItemLongClickListener {
	TopicItemLongClickListener(TopicFragment topicFragment) {
		fragment = topicFragment;
	}

	private TopicFragment fragment;

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		int index = position - fragment.listView.getHeaderViewsCount();
		if (index < fragment.adapter.getCount()) {
			TopicListResult.TopicBean topic = (TopicListResult.TopicBean) fragment.adapter.getItems().get(index);
			fragment.showDeleteConfirm(topic.getTopicid());
		}
		return true;
	}
}
