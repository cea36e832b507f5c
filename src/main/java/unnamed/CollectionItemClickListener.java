/*
 * Turns a tap on a grid cell into opening that cell's collection detail through the owning
 * fragment.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.com.wo.http.result.MvColListResult;

final class CollectionItemClickListener implements AdapterView.OnItemClickListener {
	private MvCollectionFragment fragment;

	CollectionItemClickListener(MvCollectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(
			AdapterView<?> parent, View view,
			int position, long id) {
		// The position indexes the adapter's item list as is; each item must be an MVCol, or the
		// cast throws.
		final MvColListResult.MVCol aTopic = (MvColListResult.MVCol) fragment.adapter.getItems().get(position);
		fragment.openCollectionDetail(aTopic.getCollectionid(), aTopic.getCollectionname());
	}
}
