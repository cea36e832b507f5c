/*
 * Focus listener for the confirm-password row, the last of three sibling listeners that move
 * background 2131230728 onto the focused password row.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.SettingModifyPwdActivity;

public final class ModifyPwdThirdFocusListener implements View.OnFocusChangeListener {
    
    private SettingModifyPwdActivity modifyPwdActivity;
    
    public ModifyPwdThirdFocusListener(SettingModifyPwdActivity activity) {
        this.modifyPwdActivity = activity;
    }
    
    @Override
    public final void onFocusChange(View v, boolean aHasFocus) {
        // Focus highlights the confirm row and resets the old and new rows to 2131230740. Blur
        // resets only the confirm row, so the next focused row sets its own highlight.
        if (aHasFocus) {
            SettingModifyPwdActivity.getOldPwdRow(this.modifyPwdActivity)
                    .setBackgroundResource(2131230740);
            SettingModifyPwdActivity.getNewPwdRow(this.modifyPwdActivity).setBackgroundResource(
                    2131230740);
            SettingModifyPwdActivity.getConfirmPwdRow(this.modifyPwdActivity).setBackgroundResource(
                    2131230728);
        } else {
            SettingModifyPwdActivity.getConfirmPwdRow(this.modifyPwdActivity).setBackgroundResource(
                    2131230740);
        }
    }
    
}
