/*
 * Handles taps on a news row's cover icons. It first registers the comment-count callback through
 * bindContentCallback, then opens the news with the adapter's star filter, or with the item's own
 * star id when the filter is -1.
 */
package unnamed;

import android.view.View;

import cn.com.wo.http.result.NewsListResult;

final class NewsActionClickListener implements View.OnClickListener {

	private NewsViewHolder holder;
	private NewsListAdapter adapter;
	private NewsListResult.NewsBean news;
	private int position;

	NewsActionClickListener(NewsListAdapter a, NewsViewHolder newsViewHolder, NewsListResult.NewsBean nb, int pos) {
		this.adapter = a;
		this.holder = newsViewHolder;
		this.news = nb;
		this.position = pos;
	}

	@Override
	public final void onClick(View view) {
		adapter.bindContentCallback(holder, news, position);
		int starId = adapter.starFilter == -1 ? news.getStarid() : adapter.starFilter;
		// Passes true where NewsItemClickListener2 passes false.
		AppUtils.openNews(adapter.context, news, starId, true);
	}
}
