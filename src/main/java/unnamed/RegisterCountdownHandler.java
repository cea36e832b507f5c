/*
 * Runs the registration send-code countdown through RegisterActivity's static accessors. Each
 * message 1000 lowers the counter, and while the counter stays positive it writes the count with a
 * seconds suffix on the code text view and reposts itself after 1000 ms.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.telnonor.activity.RegisterActivity;

public final class RegisterCountdownHandler extends Handler {

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // one countdown tick per second
            case 1000:
                RegisterActivity.decrementCountdown(this.activity);
                // Example: a counter lowered to 3 shows the number plus the suffix and queues the
                // next tick; one lowered to 0 takes the else branch.
                if (RegisterActivity.getCountdown(this.activity) > 0) {
                    RegisterActivity.getCodeTextView(this.activity).setText(RegisterActivity.getCountdown(this.activity) + "秒");
                    RegisterActivity.getCountdownHandler(this.activity).sendEmptyMessageDelayed(1000, 1000L);
                } else {
                    // The counter is pinned to 0, the label is restored and queued ticks are
                    // removed, so a stray message cannot resume the count. Other message codes do
                    // nothing.
                    RegisterActivity.resetCountdown(this.activity, 0);
                    RegisterActivity.getCodeTextView(this.activity).setText("获取验证码");
                    RegisterActivity.getCountdownHandler(this.activity).removeMessages(1000);
                }
        }
    }

    private RegisterActivity activity;


    public RegisterCountdownHandler(RegisterActivity activity) {
        this.activity = activity;
    }

}
