/*
 * Tracks a collect request for one photo row: start shows the adapter's shared loading dialog, an
 * error shows the message and dismisses it, and completion marks the bean at the captured position
 * as collected, updates the row's button and dismisses the dialog.
 */
package unnamed;

import cn.com.wo.http.result.AlbumDetailResult$PhotoListBean;

final class PhotoCollectCallback implements SearchResultListener {
   private PhotoAdapter adapter;
   private PhotoViewHolder holder;
   private int position = 0;
   PhotoCollectCallback(PhotoAdapter adapter, int position, PhotoViewHolder holder) {
		super();
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
   }

	@Override
	public void onRequestStart() {
		this.adapter.loader = AppUtils.showLoading(this.adapter.context, 
                this.adapter.loader);
	}
	
	@Override
	public void onRequestError(String message) {
		ToastUtils.show(this.adapter.context, message, false);
        AppUtils.dismissLoading(this.adapter.loader);
	}
	
	@Override
	public void onRequestComplete() {
		AlbumDetailResult$PhotoListBean photo = (AlbumDetailResult$PhotoListBean)adapter.items.get(position);
        photo.setIsCol(1);
        adapter.setCollected(this.holder, true);
        AppUtils.dismissLoading(adapter.loader);
	}
}
