/*
 * Focus listener for the phone-number field on the bind-phone screen. It reads the clear buttons
 * directly from the activity's fields, where CodeFocusListener goes through static getters.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.SettingBindPhoneNumberActivity;

public final class PhoneFocusListener implements View.OnFocusChangeListener {
    
    private SettingBindPhoneNumberActivity bindPhoneActivity;
    
    public PhoneFocusListener(SettingBindPhoneNumberActivity activity) {
        this.bindPhoneActivity = activity;
    }
    
    @Override
    public final void onFocusChange(View v, boolean aHasFocus) {
        // Focus gives the phone clear button 2131230728 and sets the code button to 2131230744;
        // blur resets only the phone button.
        if (aHasFocus) {
            this.bindPhoneActivity.phoneClearButton
                    .setBackgroundResource(2131230728);
            this.bindPhoneActivity.codeClearButton
                    .setBackgroundResource(2131230744);
        } else {
            this.bindPhoneActivity.phoneClearButton
                    .setBackgroundResource(2131230744);
        }
    }
}
