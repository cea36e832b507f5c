/*
 * Request callback for saving a new nickname from SettingModifyNickNameActivity. On success it
 * shows a fixed toast, dismisses the activity's loading dialog, copies the new name from the
 * activity into the current user and finishes the screen. Failure toasts the server message, and
 * cancel only dismisses the dialog.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;

import com.telnonor.activity.SettingModifyNickNameActivity;

public final class ModifyNickNameCallback implements RequestCallback2 {
    
    private SettingModifyNickNameActivity nickNameActivity;
    
    public ModifyNickNameCallback(SettingModifyNickNameActivity activity) {
        this.nickNameActivity = activity;
    }
    
    /**
     * No dialog is shown here, so the dismiss calls below act on whatever dialog the activity has
     * stored.
     */
    @Override
    public final void onStart() {
    }
    
    @Override
    public final void onSuccess(BaseResult response) {
        ToastUtils.show(this.nickNameActivity, "修改成功", true);
        
        // Dismiss loading dialog
        AppUtils.dismissDialog(SettingModifyNickNameActivity.getLoadingDialog(this.nickNameActivity));
        
        // Update the current user's nickname
        UserSession.getCurrentUser().setNickname(SettingModifyNickNameActivity.getNewName(this.nickNameActivity));
        
        // Only success finishes the screen; on failure the input stays in place so the user can
        // retry.
        this.nickNameActivity.finish();
    }
    
    @Override
    public final void onFailure(String status, String msg) {
        ToastUtils.show(this.nickNameActivity, msg, false);
        
        // Dismiss loading dialog
        AppUtils.dismissDialog(SettingModifyNickNameActivity.getLoadingDialog(this.nickNameActivity));
    }
    
    @Override
    public final void onCancel() {
        // Dismiss loading dialog
        AppUtils.dismissDialog(SettingModifyNickNameActivity.getLoadingDialog(this.nickNameActivity));
    }
    
}
