/*
 * Handles taps on a whole news row or its group video icons. It first registers the comment-count
 * callback, then opens the news with the star filter, or with the item's star id when the filter
 * is -1.
 */
package unnamed;

import android.view.View;

import cn.com.wo.http.result.NewsListResult;

final class NewsItemClickListener2 implements View.OnClickListener {

	private NewsViewHolder holder;
	private NewsListAdapter adapter;
	private NewsListResult.NewsBean news;
	private int position;

	NewsItemClickListener2(NewsListAdapter a, NewsViewHolder newsViewHolder, NewsListResult.NewsBean nb, int pos) {
		this.adapter = a;
		this.holder = newsViewHolder;
		this.news = nb;
		this.position = pos;
	}

	@Override
	public final void onClick(View view) {
		adapter.bindContentCallback(holder, news, position);
		int starId = adapter.starFilter == -1 ? news.getStarid() : adapter.starFilter;
		// Passes false where NewsActionClickListener passes true.
		AppUtils.openNews(adapter.context, news, starId, false);
	}
}
