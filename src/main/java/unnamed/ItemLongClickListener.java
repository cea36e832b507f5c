/*
 * Long-click handler for one collection row: it passes the row's collection type and content id to
 * the adapter's delete confirmation and returns true, so the long press counts as consumed.
 */
package unnamed;

import android.view.View;

import cn.com.wo.http.result.GetCollectionResult;
import cn.com.wo.http.result.GetCollectionResult$ColBean;

final class ItemLongClickListener implements View.OnLongClickListener {
	
	private MyCollectionAdapter adapter;
	private GetCollectionResult$ColBean item;

	ItemLongClickListener(MyCollectionAdapter _this, GetCollectionResult$ColBean item) {
		adapter = _this;
		this.item = item;
	}
	
	@Override
	public final boolean onLongClick(View view) {
		adapter.showDeleteConfirm(item.getColtype(), item.getColcontentid());
		return true;
	}
}
