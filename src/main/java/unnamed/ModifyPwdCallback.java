/*
 * Request callback for the password change started from SettingModifyPwdActivity. onStart shows a
 * loading dialog and stores it on the activity, and every other outcome dismisses that stored
 * dialog. On success it sets the current user's hasPwd to 1 and saves the user to preferences
 * before it finishes. After that, ModifyPwdSubmitClickListener asks for the old password.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;

import com.telnonor.activity.SettingModifyPwdActivity;

public final class ModifyPwdCallback implements RequestCallback2 {
    
    private SettingModifyPwdActivity modifyPwdActivity;
    
    public ModifyPwdCallback(SettingModifyPwdActivity activity) {
        this.modifyPwdActivity = activity;
    }
    
    @Override
    public final void onStart() {
        // Show loading dialog
        SettingModifyPwdActivity.setLoadingDialog(this.modifyPwdActivity, AppUtils.showLoadingDialog(
                this.modifyPwdActivity, SettingModifyPwdActivity.getLoadingDialog(this.modifyPwdActivity)));
    }
    
    @Override
    public final void onSuccess(final BaseResult response) {
        // The success toast shows the server's result message.
        ToastUtils.show(this.modifyPwdActivity.mContext, response.getResultmsg(), true);
        
        // Set value to user info
        UserSession.getCurrentUser().setHasPwd(1);
        
        // Save user info to preference.
        UserSession.saveToPrefs(this.modifyPwdActivity.mContext);
        
        AppUtils.dismissDialog(SettingModifyPwdActivity.getLoadingDialog(this.modifyPwdActivity));
        
        // finish comes last, after the flag is saved and the dialog is dismissed; failure and
        // cancel leave the form open.
        this.modifyPwdActivity.finish();
    }
    
    @Override
    public final void onFailure(String status, String msg) {
        ToastUtils.show(this.modifyPwdActivity.mContext, msg, false);
        
        AppUtils.dismissDialog(SettingModifyPwdActivity.getLoadingDialog(this.modifyPwdActivity));
    }
    
    @Override
    public final void onCancel() {
        AppUtils.dismissDialog(SettingModifyPwdActivity.getLoadingDialog(this.modifyPwdActivity));
    }
    
}
