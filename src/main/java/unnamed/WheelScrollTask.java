/*
 * Timer step that eases the wheel through a set distance: each run moves totalScrollY by a tenth
 * of the distance left, at least one pixel, then redraws. When one pixel or less remains, or a
 * non-looping wheel would reach its first or last item, it cancels the timer and posts 3000 to
 * select the item.
 */
package unnamed;

import com.telnonor.timewheelview.WheelView;

import java.util.TimerTask;

public final class WheelScrollTask extends TimerTask {
	private WheelView wheel;
	private int distance;
	private int realDistance;
	private int offset;

	public WheelScrollTask(WheelView wheel, int distance) {
		this.wheel = wheel;
		this.distance = distance;
		this.realDistance = Integer.MAX_VALUE;
		this.offset = 0;
	}

	public final void run() {
		if (realDistance == Integer.MAX_VALUE) {
			realDistance = distance;
		}

		// E.g. 50 left moves 5, then 45 left moves 4; below 10 the cast gives 0, so a step of plus
		// or minus 1 is used.
		offset = (int) (realDistance * 0.1f);

		if (offset == 0) {
			if (realDistance < 0) {
				offset = -1;
			} else {
				offset = 1;
			}
		}

		if (Math.abs(realDistance) <= 1) {
			wheel.cancelFuture();
			wheel.handler.sendEmptyMessage(3000);
		} else {
			wheel.totalScrollY = wheel.totalScrollY + offset;

			// 循环模式，无止境滚动，不需要处理边缘情况
			if (!wheel.isLoop) {
				float top = -wheel.initPosition * wheel.itemHeight;
				float bottom = (wheel.getItemsCount() - 1 - wheel.initPosition) * wheel.itemHeight;

				// The step is undone, so the wheel stays inside its bounds.
				if (wheel.totalScrollY <= top || wheel.totalScrollY >= bottom) {
					// 取消当前的操作
					wheel.totalScrollY = wheel.totalScrollY - offset;
					wheel.cancelFuture();
					wheel.handler
							.sendEmptyMessage(3000);
					return;
				}
			}
			wheel.handler.sendEmptyMessage(1000);
			realDistance = realDistance - offset;
		}
	}

}
