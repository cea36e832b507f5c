/*
 * Opens the redemption rules page: a click starts WoOtherWebViewActivity with a fixed page address
 * and the title 兑换说明 attached through AppUtils.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telnonor.activity.MyCardVoucherActivity;
import com.telnonor.activity.WoOtherWebViewActivity;

/**
 * 兑奖规则按钮
 * 
 */
public final class CardVoucherRuleClickListener implements View.OnClickListener {
	private MyCardVoucherActivity activity;

	public CardVoucherRuleClickListener(MyCardVoucherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// putUrl is applied first, and the Intent it returns then receives the title.
		Intent intent = AppUtils.putTitle(AppUtils.putUrl(new Intent(activity.mContext,
				WoOtherWebViewActivity.class),
				"http://203.0.113.1:8080/fansclient/filedir/prize_img/duijiang.html"), "兑换说明");
		activity.mContext.startActivity(intent);
	}
}
