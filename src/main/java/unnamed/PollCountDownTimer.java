/*
 * One-shot CountDownTimer tied to a NotifyPoller. Ticks do nothing, and when time runs out every
 * refresher in the poller's list refreshes once, in list order.
 */
package unnamed;

import android.os.CountDownTimer;

/**
 * 轮询计时器：计时结束时让每个刷新器刷新一次
 */
final class PollCountDownTimer extends CountDownTimer {
	private NotifyPoller poller;

	PollCountDownTimer(NotifyPoller poller, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.poller = poller;
	}

	@Override
	public final void onTick(long millisUntilFinished) {
	}

	@Override
	public final void onFinish() {
		for (ServiceRefresher refresher : poller.pollers) {
			refresher.refresh();
		}
	}
}
