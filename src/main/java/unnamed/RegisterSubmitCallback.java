/*
 * Handles the registration submit request. A successful response stores the returned fan info in
 * UserSession, then either shows the welfare dialog and keeps the screen open, or toasts, reports
 * RESULT_OK and finishes. An unsuccessful response only toasts its message. The progress dialog is
 * dismissed after every onSuccess branch, on failure, and in onFinish.
 */
package unnamed;

import android.app.Activity;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.LoginResult;

import com.telnonor.activity.RegisterActivity;

public final class RegisterSubmitCallback implements RequestCallback2 {
    @Override
    public final void onStart() {
        activity.progressDialog = AppUtils.showProgressDialog(this.activity.mContext, activity.progressDialog);
    }

    @Override
    public final void onSuccess(BaseResult requestResult) {
        // onSuccess can still carry a rejected result, so requestSuccess decides before the
        // LoginResult cast.
        if (requestResult.requestSuccess()) {
            LoginResult loginResult = (LoginResult) requestResult;
            UserSession.updateFromFansInfo(loginResult.getFansinfo(), this.activity.mContext, true);
            // The dialog needs both an acttype other than -1 and non-blank notice text. Example:
            // acttype 2 with text shows the dialog; acttype -1 finishes with RESULT_OK.
            if (loginResult.getActtype() != -1 && !StringUtils.isBlank(loginResult.getNoticetxt())) {
                activity.showFuliDialog(loginResult.getNoticetxt());
            } else {
                ToastUtils.show(this.activity.mContext, requestResult.getResultmsg(), true);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } else {
            ToastUtils.show(this.activity.mContext, requestResult.getResultmsg(), true);
        }
        AppUtils.dismissProgressDialog(activity.progressDialog);
    }

    @Override
    public final void onFailure(String resultCode, String resultMsg) {
        AppUtils.dismissProgressDialog(this.activity.progressDialog);
        ToastUtils.show(this.activity.mContext, resultMsg, false);
    }

    @Override
    public final void onFinish() {
        AppUtils.dismissProgressDialog(this.activity.progressDialog);
    }


    private RegisterActivity activity;


    public RegisterSubmitCallback(RegisterActivity activity) {
        this.activity = activity;
    }
}
