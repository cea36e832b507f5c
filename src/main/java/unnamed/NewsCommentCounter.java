/*
 * Applies a comment-count change to one news row, and only when id matches the row's content id.
 * It adds count to the bean's comment count, shows the total in the holder's three count views,
 * and writes it to the adapter's item at position.
 */
package unnamed;

import cn.com.wo.http.result.NewsListResult;

/**
 * 评论计数器更新器。
 */
public class NewsCommentCounter {

	public final NewsListAdapter adapter; // 相关适配器
	public final NewsListResult.NewsBean news; // 相关资讯实体
	public final NewsViewHolder holder; // 相关ViewHolder
	public final int position; // 资讯索引

	/**
	 * 构造函数。
	 */
	public NewsCommentCounter(NewsListAdapter adapter,
			NewsListResult.NewsBean news, NewsViewHolder holder,
			int position) {
		this.adapter = adapter;
		this.news = news;
		this.holder = holder;
		this.position = position;
	}

	/**
	 * 更新已评计数。
	 */
	public void updateCount(int id, int count) {
		if (id == news.getContentid()) {
			// The base is the bean given to the constructor; for example, a base of 5 with count 1
			// shows and stores 6.
			int newCount = news.getCommentcount() + count;
			holder.coverCommentCount.setText("" + newCount);
			holder.plainCommentCount.setText("" + newCount);
			holder.groupCommentCount.setText("" + newCount);
			((NewsListResult.NewsBean) adapter.items.get(position))
					.setCommentcount(newCount);
		}
	}
}
