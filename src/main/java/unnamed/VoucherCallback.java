/*
 * Handles the claim response for VoucherAdapter. It shows a loading dialog at start and hides it
 * on every outcome. On success it marks the item with the pending unid as status 2; on failure it
 * toasts the server message.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.MyCardVoucherResult;

final class VoucherCallback implements RequestCallback2 {

	private VoucherAdapter owner;

	VoucherCallback(VoucherAdapter adapter) {
		owner = adapter;
	}

	@Override
	public void onStart() {
		owner.loadingDialog = AppUtils.showLoading(owner.context,
				owner.loadingDialog);
	}

	@Override
	public void onSuccess(BaseResult result) {
		AppUtils.dismissLoading(owner.loadingDialog);
		for (int i = 0; i < owner.items.size(); i++) {
			MyCardVoucherResult.CardVoucherBean bean = (MyCardVoucherResult.CardVoucherBean) owner.items
					.get(i);
			if (owner.pendingUnid.equals(bean.getUnid())) {
				bean.setGetstatus(2);
				break;
			}
		}
		// Redraws the row holder saved by the click from the pending voucher, rather than
		// refreshing the whole list.
		owner.bindVoucherState(owner.holder, owner.pendingVoucher);

	}

	@Override
	public void onFailure(String errorNo, String strMsg) {
		AppUtils.dismissLoading(owner.loadingDialog);
		ToastUtils.show(owner.context, strMsg, false);
	}

	@Override
	public void onFinish() {
		AppUtils.dismissLoading(owner.loadingDialog);
	}

}
