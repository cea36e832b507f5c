package unnamed;

import cn.com.wo.http.result.BaseResult;

import com.telnonor.activity.RegisterActivity;

public final class RegisterSendCodeCallback implements HttpCallback {
    
    public final void onStart() {
        activity.progressDialog = AppHelper.showProgressDialog(activity.mContext, activity.progressDialog);
    }

    public final void onSuccess(BaseResult requestResult) {
        ToastUtils.show(this.activity.mContext, requestResult.getResultmsg(), true);
        AppHelper.dismissProgressDialog(this.activity.progressDialog);
    }

    public final void onError(String resultCode, String resultMsg) {
        AppHelper.dismissProgressDialog(this.activity.progressDialog);
        // resultCode must not be null here. Code "104" gets a dialog, and every other code gets a
        // toast.
        if (resultCode.equals("104"))
            activity.showErrorDialog(resultMsg);
        else
            ToastUtils.show(this.activity.mContext, resultMsg, false);
        // A zero count plus an immediate tick makes the handler reach -1. It then resets to 0 and
        // restores the label, so a new code can be requested.
        RegisterActivity.resetCountdown(this.activity, 0);
        RegisterActivity.getCountdownHandler(this.activity).sendEmptyMessage(1000);
    }

    public final void onFinish() {
        AppHelper.dismissProgressDialog(this.activity.progressDialog);
    }


    private RegisterActivity activity;


    public RegisterSendCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }
}
