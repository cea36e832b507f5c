/*
 * Click handler that shows a fixed toast through the host adapter's context whenever its view is
 * clicked; the clicked view itself is not read.
 */
package unnamed;

import android.view.View;

final class DevelopingToastListener implements android.view.View.OnClickListener {

	/**
	 * 容器
	 */
	private GoodsGridAdapter host;
	
	DevelopingToastListener(GoodsGridAdapter host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		ToastUtils.show(host.context, "该功能正在玩命开发中…敬请期待", false);
	}

}
