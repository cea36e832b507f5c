/*
 * Starts a claim for one voucher. It first records the voucher and its row holder on the adapter
 * so VoucherCallback can redraw that row, then sends the device IMEI, the current fan id and the
 * voucher unid.
 */
package unnamed;

import android.view.View;

import cn.com.wo.http.result.MyCardVoucherResult;

final class VoucherGetClickListener implements View.OnClickListener {

	private MyCardVoucherResult.CardVoucherBean voucher;
	private VoucherViewHolder holder;
	private VoucherAdapter owner;

	VoucherGetClickListener(VoucherAdapter owner,
			MyCardVoucherResult.CardVoucherBean cardVoucher,
			VoucherViewHolder holder) {
		this.owner = owner;
		this.voucher = cardVoucher;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		owner.pendingVoucher = voucher;
		owner.holder = holder;
		String imei = DeviceInfo2.getImei();
		String fansId = UserSession.getCurrentUser().getFansid();
		owner.requestReceive(imei, fansId, voucher.getUnid());
	}

}
