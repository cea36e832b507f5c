/*
 * Request callback that, on success, stores the bound phone number on the current user and closes
 * SettingBindPhoneNumberActivity. It uses the same pattern as the other bind-phone callback for
 * the activity's loading dialog: it shows the dialog on start and dismisses it on every outcome. A
 * failure only toasts the message and leaves the countdown and the screen as they are.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;

import com.telnonor.activity.SettingBindPhoneNumberActivity;

public final class BindPhoneSuccessCallback implements RequestCallback2 {
    
    private SettingBindPhoneNumberActivity bindPhoneActivity;
    
    public BindPhoneSuccessCallback(SettingBindPhoneNumberActivity activity) {
        this.bindPhoneActivity = activity;
    }
    
    @Override
    public final void onStart() {
        // Show loading dialog
        SettingBindPhoneNumberActivity.setLoadingDialog(this.bindPhoneActivity, AppUtils.showLoadingDialog(
                this.bindPhoneActivity, SettingBindPhoneNumberActivity.getLoadingDialog(this.bindPhoneActivity)));
    }
    
    @Override
    public final void onSuccess(final BaseResult response) {
        // The toast text comes from the response, but the phone number saved on the user is read
        // back from the activity with getPhoneNumber, not from the response.
        ToastUtils.show(this.bindPhoneActivity.mContext, response.getResultmsg(), true);
        
        // Update the current user's bound phone number
        UserSession.getCurrentUser().setBindphone(SettingBindPhoneNumberActivity.getPhoneNumber(this.bindPhoneActivity));
        
        AppUtils.dismissDialog(SettingBindPhoneNumberActivity.getLoadingDialog(this.bindPhoneActivity));
        
        // Only success finishes the screen; failure and cancel keep it open for another attempt.
        this.bindPhoneActivity.finish();
    }
    
    @Override
    public final void onFailure(String status, String msg) {
        // Show error message
        ToastUtils.show(this.bindPhoneActivity.mContext, msg, false);
        AppUtils.dismissDialog(SettingBindPhoneNumberActivity.getLoadingDialog(this.bindPhoneActivity));
    }
    
    @Override
    public final void onCancel() {
        AppUtils.dismissDialog(SettingBindPhoneNumberActivity.getLoadingDialog(this.bindPhoneActivity));
    }
    
}
