/*
 * Focus listener for the verification-code field on the bind-phone screen; it swaps the background
 * resources of the code and phone clear buttons.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.SettingBindPhoneNumberActivity;

public final class CodeFocusListener implements View.OnFocusChangeListener {
    
    private SettingBindPhoneNumberActivity bindPhoneActivity;
    
    public CodeFocusListener(SettingBindPhoneNumberActivity activity) {
        this.bindPhoneActivity = activity;
    }
    
    @Override
    public final void onFocusChange(View v, boolean aHasFocus) {
        // Gaining focus gives the code clear button resource 2131230728 and sets the phone clear
        // button to 2131230744. Losing focus resets only the code button and leaves the phone
        // button unchanged.
        if (aHasFocus) {
            SettingBindPhoneNumberActivity.getCodeClearButton(this.bindPhoneActivity)
                    .setBackgroundResource(2131230728);
            SettingBindPhoneNumberActivity.getPhoneClearButton(this.bindPhoneActivity)
                    .setBackgroundResource(2131230744);
        } else {
            SettingBindPhoneNumberActivity.getCodeClearButton(this.bindPhoneActivity)
                    .setBackgroundResource(2131230744);
        }
    }
    
}
