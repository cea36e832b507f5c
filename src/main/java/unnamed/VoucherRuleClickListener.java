/*
 * When a claimed voucher row is tapped, opens the redemption rules page in WoOtherWebViewActivity,
 * passing a fixed page address and the title "兑换说明" through AppUtils.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telnonor.activity.WoOtherWebViewActivity;

final class VoucherRuleClickListener implements View.OnClickListener {

	private VoucherAdapter owner;

	VoucherRuleClickListener(VoucherAdapter vouchersFragment) {
		this.owner = vouchersFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = AppUtils.putTitle(
				AppUtils.putUrl(
						new Intent(owner.context, WoOtherWebViewActivity.class),
						"http://203.0.113.10:8080/fansclient/filedir/prize_img/duijiang.html"),
				"兑换说明");
		owner.context.startActivity(intent);
	}
}
