/*
 * Opens the gallery at the tapped group thumbnail: thumbnail 2 gives index 1, thumbnail 3 gives
 * index 2, and thumbnail 1 or any other view gives 0. It always passes the item's photo path list,
 * not the list the row displays.
 */
package unnamed;

import android.view.View;

import cn.com.wo.http.result.NewsListResult;
import cn.com.wo.http.result.NewsListResult.NewsBean;

import java.util.ArrayList;

final class PhotoClickListener2 implements View.OnClickListener {

	private NewsViewHolder holder;
	private NewsListAdapter adapter;
	private NewsListResult.NewsBean news;

	PhotoClickListener2(NewsListAdapter a, NewsViewHolder newsViewHolder, NewsListResult.NewsBean nb) {
		this.adapter = a;
		this.holder = newsViewHolder;
		this.news = nb;
	}

	@Override
	public final void onClick(View view) {
		if (view != holder.groupThumb1) {
			if (view == holder.groupThumb2) {
				NewsListAdapter.openGallery(adapter, (ArrayList) news.getPhotopathList1(), 1);
				return;
			}
			if (view == holder.groupThumb3) {
				NewsListAdapter.openGallery(adapter, (ArrayList) news.getPhotopathList1(), 2);
				return;
			}
		}
		NewsListAdapter.openGallery(adapter, (ArrayList) news.getPhotopathList1(), 0);
	}
}
