/*
 * Handles the registration SMS code request while a progress dialog covers it. Success toasts the
 * server message. Failure shows the message and stops the countdown so the code can be requested
 * again.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;

import com.telnonor.activity.RegisterActivity;

public final class RegisterSendCodeCallback implements RequestCallback2 {
    
    public final void onStart() {
        activity.progressDialog = AppUtils.showProgressDialog(activity.mContext, activity.progressDialog);
    }

    public final void onSuccess(BaseResult requestResult) {
        ToastUtils.show(this.activity.mContext, requestResult.getResultmsg(), true);
        AppUtils.dismissProgressDialog(this.activity.progressDialog);
    }

    public final void onFailure(String resultCode, String resultMsg) {
        AppUtils.dismissProgressDialog(this.activity.progressDialog);
        // resultCode must be non-null; code "104" gets the activity's error dialog, and any other
        // code gets a short toast.
        if (resultCode.equals("104"))
            activity.showErrorDialog(resultMsg);
        else
            ToastUtils.show(this.activity.mContext, resultMsg, false);
        // Zero the counter and fire tick 1000 immediately so the countdown handler restores the
        // label and clears queued ticks.
        RegisterActivity.resetCountdown(this.activity, 0);
        RegisterActivity.getCountdownHandler(this.activity).sendEmptyMessage(1000);
    }

    public final void onFinish() {
        AppUtils.dismissProgressDialog(this.activity.progressDialog);
    }


    private RegisterActivity activity;


    public RegisterSendCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }
}
