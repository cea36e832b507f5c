package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.com.wo.http.result.NewsListResult;
import cn.com.wo.http.result.TopicListResult;

final class NewsItemClickListener implements AdapterView.OnItemClickListener {
	NewsItemClickListener(TopicFragment topicFragment) {
		fragment = topicFragment;
	}

	private TopicFragment fragment;

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int index = position - fragment.listView.getHeaderViewsCount();
		if (index < fragment.adapter.getCount()) {
			TopicListResult.TopicBean topic = (TopicListResult.TopicBean) fragment.adapter.getItems().get(index);
			NewsListResult.NewsBean news = topic.toNewsBean();
			news.setDetailurl(fragment.detailUrl);
			AppUtils.openNews(fragment.context, news, news.getStarid(), false);
		}
	}
}
