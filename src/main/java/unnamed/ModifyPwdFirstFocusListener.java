/*
 * Focus listener for the old-password row. It is one of three sibling listeners that put
 * background 2131230728 on the focused password row and 2131230740 on the others.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.SettingModifyPwdActivity;

public final class ModifyPwdFirstFocusListener implements View.OnFocusChangeListener {
    
    private SettingModifyPwdActivity modifyPwdActivity;
    
    public ModifyPwdFirstFocusListener(SettingModifyPwdActivity activity) {
        this.modifyPwdActivity = activity;
    }
    
    @Override
    public final void onFocusChange(View v, boolean aHasFocus) {
        // Focus highlights this row and resets the new and confirm rows. Blur resets only this
        // row, because the sibling listeners highlight their own row when it gains focus.
        if (aHasFocus) {
            SettingModifyPwdActivity.getOldPwdRow(this.modifyPwdActivity).setBackgroundResource(
                    2131230728);
            SettingModifyPwdActivity.getNewPwdRow(this.modifyPwdActivity)
                    .setBackgroundResource(2131230740);
            SettingModifyPwdActivity.getConfirmPwdRow(this.modifyPwdActivity).setBackgroundResource(
                    2131230740);
        } else {
            SettingModifyPwdActivity.getOldPwdRow(this.modifyPwdActivity).setBackgroundResource(
                    2131230740);
        }
    }
    
}
