/*
 * Tracks a praise request for one photo row, showing the adapter's loading dialog on start and
 * dismissing it on error or completion. Success sets isUp to 1 on the bean at the captured
 * position, so later binds show it praised, and updates the row at once.
 */
package unnamed;

import cn.com.wo.http.result.AlbumDetailResult$PhotoListBean;

final class PhotoPraiseCallback implements SearchResultListener {
    private PhotoAdapter adapter = null;
    private int position=0;
    private PhotoViewHolder holder=null;
    PhotoPraiseCallback(PhotoAdapter adapter, int position, PhotoViewHolder holder) {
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
		AlbumDetailResult$PhotoListBean photo = (AlbumDetailResult$PhotoListBean)this.adapter.items.get(this.position);
        photo.setIsUp(1);
        this.adapter.setPraised(this.holder, true);
        AppUtils.dismissLoading(this.adapter.loader);
	}
}
