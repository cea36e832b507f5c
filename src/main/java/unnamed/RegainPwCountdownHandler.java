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
			// The count drops before the test, so from 60 the label first shows 59秒. At zero or
			// below, the count resets to 0, the label is restored and pending ticks are removed.
			RegainPwActivity.decrementCountdown(this.activity);
			if (RegainPwActivity.getCountdown(this.activity) > 0) {
				RegainPwActivity.getSendCodeButton(this.activity).setText(RegainPwActivity.getCountdown(this.activity) + "秒");
				RegainPwActivity.getCountdownHandler(this.activity).sendEmptyMessageDelayed(1000, 1000L);
				break;
			} 
			RegainPwActivity.resetCountdown(this.activity, 0);
			RegainPwActivity.getSendCodeButton(this.activity).setText("获取验证码");
			RegainPwActivity.getCountdownHandler(activity).removeMessages(1000);
			break;
		}
	}

	private RegainPwActivity activity;

	public RegainPwCountdownHandler(RegainPwActivity activity) {
		this.activity = activity;
	}
}
