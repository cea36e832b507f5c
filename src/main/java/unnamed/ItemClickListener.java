/*
 * Click handler for one collection row: it converts the row's collection bean into a news bean and
 * opens the news detail screen with the adapter's context and that bean's star id.
 */
package unnamed;

import android.view.View;

import cn.com.wo.http.result.GetCollectionResult;
import cn.com.wo.http.result.GetCollectionResult$ColBean;
import cn.com.wo.http.result.NewsListResult;

final class ItemClickListener implements View.OnClickListener {
	
	private MyCollectionAdapter adapter;
	private GetCollectionResult$ColBean item;

	ItemClickListener(MyCollectionAdapter adapter, GetCollectionResult$ColBean item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		NewsListResult.NewsBean newsBean = item.toNewsBean();
		AppUtils.openNewsDetail(adapter.context, newsBean, newsBean.getStarid(), false);
	}
}
