/*
 * Runs the one-second countdown on the bind-phone screen's send-code button, using message 1000 as
 * the tick. Each tick decrements the activity's counter. While the counter stays above zero, the
 * button shows the remaining seconds and the next tick is posted one second later. Otherwise the
 * counter is set to zero, the button text is restored and any pending ticks are removed.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.telnonor.activity.SettingBindPhoneNumberActivity;

public final class CountdownHandler extends Handler {
    
    private SettingBindPhoneNumberActivity bindPhoneActivity;
    
    public CountdownHandler(SettingBindPhoneNumberActivity activity) {
        this.bindPhoneActivity = activity;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages with any code other than 1000 are ignored.
        switch (msg.what) {  
            case 1000:
                // Count down one second.
                SettingBindPhoneNumberActivity.decrementCountdown(this.bindPhoneActivity);  
                
                // Example: a counter of 3 becomes 2 on this tick, so the button reads "2秒" and the
                // next tick is queued. A tick that takes the counter to 0 or below falls through
                // to the reset.
                if (SettingBindPhoneNumberActivity.getCountdown(this.bindPhoneActivity) > 0) {
                    SettingBindPhoneNumberActivity.getSendCodeButton(this.bindPhoneActivity).setText(
                            SettingBindPhoneNumberActivity.getCountdown(this.bindPhoneActivity) + "秒");
                    SettingBindPhoneNumberActivity.getCountdownHandler(this.bindPhoneActivity)
                            .sendEmptyMessageDelayed(1000, 1000);  
                    break;  
                }
                
                // Reset countdown.
                SettingBindPhoneNumberActivity.resetCountdown(this.bindPhoneActivity, 0);
                SettingBindPhoneNumberActivity.getSendCodeButton(this.bindPhoneActivity).setText("获取验证码");
                SettingBindPhoneNumberActivity.getCountdownHandler(this.bindPhoneActivity).removeMessages(1000); 
                break;  
        } 
    }
    
}
