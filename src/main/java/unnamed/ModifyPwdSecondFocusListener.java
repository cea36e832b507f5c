package unnamed;

import android.view.View;

import com.telnonor.activity.SettingModifyPwdActivity;

/**
 * Focus listener for the new-password row, the middle one of three sibling listeners that move
 * background 2131230728 onto the focused password row.
 */
public final class ModifyPwdSecondFocusListener implements View.OnFocusChangeListener {
    
    private SettingModifyPwdActivity modifyPwdActivity;
    
    public ModifyPwdSecondFocusListener(SettingModifyPwdActivity activity) {
        this.modifyPwdActivity = activity;
    }
    
    @Override
    public final void onFocusChange(View v, boolean aHasFocus) {
        // Focus highlights the new-password row and resets the old and confirm rows to 2131230740.
        // Blur resets only the new-password row, so whichever row gains focus next highlights
        // itself.
        if (aHasFocus) {
            SettingModifyPwdActivity.getOldPwdRow(this.modifyPwdActivity)
                    .setBackgroundResource(2131230740);
            SettingModifyPwdActivity.getNewPwdRow(this.modifyPwdActivity).setBackgroundResource(
                    2131230728);
            SettingModifyPwdActivity.getConfirmPwdRow(this.modifyPwdActivity).setBackgroundResource(
                    2131230740);
        } else {
            SettingModifyPwdActivity.getNewPwdRow(this.modifyPwdActivity).setBackgroundResource(
                    2131230740);
        }
    }
    
}
