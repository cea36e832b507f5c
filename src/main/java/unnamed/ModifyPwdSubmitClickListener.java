/*
 * Checks the password form before SettingModifyPwdActivity.submitPwd is called, and stops with a
 * toast at the first check that fails. The checks run in this order: old password, new password,
 * confirmation, a minimum length of six for the new password, and new and confirmation matching.
 * The old password is checked only when the user already has one.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.SettingModifyPwdActivity;

public final class ModifyPwdSubmitClickListener implements View.OnClickListener {
    
    private SettingModifyPwdActivity modifyPwdActivity;
    
    public ModifyPwdSubmitClickListener(SettingModifyPwdActivity activity) {
        this.modifyPwdActivity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        // A user whose hasPwd is not 1 skips the old-password check, so a first password can be
        // set without one. A true result from checkNotEmpty is what triggers each toast.
        if (UserSession.getCurrentUser().getHasPwd() == 1 && SettingModifyPwdActivity.checkNotEmpty(
                this.modifyPwdActivity, SettingModifyPwdActivity.getOldPwdEdit(this.modifyPwdActivity).getText()
                        .toString(), 2131099752)) {
            ToastUtils.show(this.modifyPwdActivity.mContext, "请输入原密码！", false);
            return;
        }
        
        if (SettingModifyPwdActivity.checkNotEmpty(this.modifyPwdActivity, SettingModifyPwdActivity
                .getNewPwdEdit(this.modifyPwdActivity).getText().toString(), 2131099753)) {
            ToastUtils.show(this.modifyPwdActivity.mContext, "请输入新密码！", false);
            return;
        }
        
        if (SettingModifyPwdActivity.checkNotEmpty(this.modifyPwdActivity, SettingModifyPwdActivity
                .getConfirmPwdEdit(this.modifyPwdActivity).getText().toString(), 2131099753)) {
            ToastUtils.show(this.modifyPwdActivity.mContext, "请再次确认新密码！", false);
            return;
        }
        
        // The length is counted on the raw text: "abc12" (5 chars) is rejected with the
        // string-resource message, while "abc123" (6 chars) passes.
        if (SettingModifyPwdActivity.getNewPwdEdit(this.modifyPwdActivity).getText().toString().length() < 6) {
            ToastUtils.show(this.modifyPwdActivity.mContext, this.modifyPwdActivity.mContext
                    .getString(2131099758), false);
            return;
        }
        
        // A true result from checkPwdMatch is treated as a mismatch and stops the submission.
        if (SettingModifyPwdActivity.checkPwdMatch(this.modifyPwdActivity,
                SettingModifyPwdActivity.getNewPwdEdit(this.modifyPwdActivity).getText().toString(),
                SettingModifyPwdActivity.getConfirmPwdEdit(this.modifyPwdActivity).getText().toString())) {
            ToastUtils.show(this.modifyPwdActivity.mContext, "两次密码输入不一致，请重新输入！", false);
            return;
        }
        
        SettingModifyPwdActivity.submitPwd(this.modifyPwdActivity);
    }
    
}
