/*
 * Runs the password recovery send-code countdown. Each message 1000 lowers the activity's counter,
 * and while the counter stays positive it shows the count on the send button and reposts itself a
 * second later.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.telnonor.activity.RegainPwActivity;

public final class RegainPwCountdownHandler extends Handler {
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// one countdown tick per second
		case 1000:
			this.activity.decrementCountdown();
			if (this.activity.getCountdown() > 0) {
				this.activity.getSendCodeButton().setText(this.activity.getCountdown() + "秒");
				this.activity.getCountdownHandler().sendEmptyMessageDelayed(1000, 1000L);
				break;
			} 
			// At zero or below, pin the counter to 0, restore the label and drop queued ticks so
			// none restarts the count. Other message codes are ignored.
			this.activity.resetCountdown(0);
			this.activity.getSendCodeButton().setText("获取验证码");
			activity.getCountdownHandler().removeMessages(1000);
			break;
		}
	}

	private RegainPwActivity activity;

	public RegainPwCountdownHandler(RegainPwActivity activity) {
		this.activity = activity;
	}
}
