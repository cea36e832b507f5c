/*
 * Focus listener for the nickname input. While the field is focused, it asks for an always-visible
 * soft keyboard for the activity's window and swaps the clear button's background.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

import com.telnonor.activity.SettingModifyNickNameActivity;

public final class NickNameFocusListener implements View.OnFocusChangeListener {
    
    private SettingModifyNickNameActivity nickNameActivity;
    
    public NickNameFocusListener(SettingModifyNickNameActivity activity) {
        this.nickNameActivity = activity;
    }
    
    @Override
    public final void onFocusChange(View v, boolean aHasFocus) {
        // Blur only resets the clear button to 2131230740; the soft-input mode set on focus is
        // left as it is.
        if (aHasFocus) {
            this.nickNameActivity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            
            SettingModifyNickNameActivity.getClearButton(this.nickNameActivity).setBackgroundResource(
                    2131230728);
        } else {
            SettingModifyNickNameActivity.getClearButton(this.nickNameActivity).setBackgroundResource(
                    2131230740);
        }
    }
    
}
