/*
 * Opens the user agreement page: builds an intent for WoOtherWebViewActivity, attaches a fixed
 * page address and a title through AppUtils, and starts it from the register activity's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telnonor.activity.RegisterActivity;
import com.telnonor.activity.WoOtherWebViewActivity;

public final class UserAgreementClickListener implements View.OnClickListener {

    public final void onClick(View v) {
        Intent intent = new Intent(this.activity.mContext, WoOtherWebViewActivity.class);
        String notesUrl = "http://203.0.113.10:8080/fansclient/sf/xieyi.html";
        // Each AppUtils helper's return value is kept, so the intent started is the one they hand
        // back.
        intent = AppUtils.withUrl(intent, notesUrl);
        intent = AppUtils.withTitle(intent, "用户协议");
        this.activity.mContext.startActivity(intent);
    }


    private RegisterActivity activity;


    public UserAgreementClickListener(RegisterActivity activity) {
        this.activity = activity;
    }
}
