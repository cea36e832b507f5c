/*
 * Callback for the lifecycle of a bind-phone request from SettingBindPhoneNumberActivity. onStart
 * shows a loading dialog and stores it on the activity, and onSuccess, onFailure and onCancel each
 * dismiss that stored dialog. A failure also stops any code countdown: it sets the counter to zero
 * and posts tick 1000 to the activity's countdown handler.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;

import com.telnonor.activity.SettingBindPhoneNumberActivity;

public final class BindPhoneRequestCallback implements RequestCallback2 {
    
    private SettingBindPhoneNumberActivity bindPhoneActivity;
    
    public BindPhoneRequestCallback(SettingBindPhoneNumberActivity activity) {
        this.bindPhoneActivity = activity;
    }
    
    /**
     * showLoadingDialog receives the dialog already stored on the activity, and its return value
     * replaces it, so the later dismiss calls act on whatever it returned.
     */
    @Override
    public final void onStart() {
        // Show loading dialog
        SettingBindPhoneNumberActivity.setLoadingDialog(this.bindPhoneActivity, AppUtils.showLoadingDialog(
                this.bindPhoneActivity, SettingBindPhoneNumberActivity.getLoadingDialog(this.bindPhoneActivity)));
    }
    
    @Override
    public final void onSuccess(final BaseResult response) {
        ToastUtils.show(this.bindPhoneActivity.mContext, response.getResultmsg(), true);
        
        // Dismiss loading dialog
        AppUtils.dismissDialog(SettingBindPhoneNumberActivity.getLoadingDialog(this.bindPhoneActivity));
    }
    
    @Override
    public final void onFailure(String status, String msg) {
        // status must be non-null because equals is called on it. Status "105" gets a tip dialog;
        // every other status gets a short toast.
        if (status.equals("105")) {
            // Show tip dialog
            this.bindPhoneActivity.showTipDialog(msg);
        } else {
            // Show error message
            ToastUtils.show(this.bindPhoneActivity.mContext, msg, false);
        }
        
        // Reset countdown.
        SettingBindPhoneNumberActivity.resetCountdown(this.bindPhoneActivity, 0);
        // Message 1000 is the tick that CountdownHandler handles. With the counter already at
        // zero, that tick finds nothing left, restores the button text and does not schedule
        // another tick.
        SettingBindPhoneNumberActivity.getCountdownHandler(this.bindPhoneActivity).sendEmptyMessage(1000);
        
        AppUtils.dismissDialog(SettingBindPhoneNumberActivity.getLoadingDialog(this.bindPhoneActivity));
    }
    
    @Override
    public final void onCancel() {
        // Dismiss loading dialog
        AppUtils.dismissDialog(SettingBindPhoneNumberActivity.getLoadingDialog(this.bindPhoneActivity));
    }
    
}
