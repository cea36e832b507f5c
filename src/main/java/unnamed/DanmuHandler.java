/*
 * Drives a DanmuView from the thread whose Looper the no-argument Handler constructor binds to.
 * Message 20000 is a layout tick: each one re-runs onLayout with the view's current bounds and
 * queues the next tick 25 ms later, until the view is stopped. Any other what value is a position
 * in the data list, taken modulo its size. Each such message places at most one item and queues
 * the next position 1000 ms later.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.telnonor.danmu.DanmuView;

public final class DanmuHandler extends Handler{

	public DanmuHandler(DanmuView danmuView) {
		super();
		this.danmuView = danmuView;
	}
	private DanmuView danmuView;

	@Override
    public final void handleMessage(Message msg) {
        // 20000 drives the scrolling re-layout; any other value is an item index
        switch (msg.what) {
            case 20000:
                // A stopped view ends the tick chain: pending ticks are removed and no new one is
                // queued.
                if (danmuView.isStopped()){
                    DanmuView.getHandler(danmuView).removeMessages(20000);
                    break;
                }
                danmuView.onLayout(false, danmuView.getLeft(), danmuView.getTop(), danmuView.getRight(), danmuView.getBottom());
                // Removing before queueing keeps a single tick pending even if several were
                // posted.
                DanmuView.getHandler(danmuView).removeMessages(20000);
                DanmuView.getHandler(danmuView).sendEmptyMessageDelayed(20000, 25L);
                break;
            default:
                // A null or empty list stops the view, which also ends the layout ticks on their
                // next run.
                if (danmuView.getDataList() == null || danmuView.getDataList().size() == 0) {
					DanmuView.setStopped(danmuView, true);
                    DanmuView.getHandler(danmuView).removeMessages(msg.what);
                    break;
                }
                // Wraps any position into range. For example, with size 4, what 6 gives 2, and
                // what 4 (queued after the last item) gives 0.
                int msgWhat = msg.what % danmuView.getDataList().size();
				DanmuView.setMessageWhat(danmuView, msgWhat);

                if (danmuView.isStopped()){
                    DanmuView.getHandler(danmuView).removeMessages(msg.what);
                    break;
                }

                // Items are only added while there are fewer than 10 children and fewer children
                // than list entries; otherwise the same position is retried after 1000 ms.
                if(danmuView.getChildCount() < 10
                        && danmuView.getChildCount()< danmuView.getDataList().size()){
                    // A placed item advances to the next position, while a failed placement
                    // retries the same one.
                    if (danmuView.placeItem(msgWhat)) {
                    	DanmuView.getHandler(danmuView).sendEmptyMessageDelayed(msgWhat + 1, 1000);
					} else {
						DanmuView.getHandler(danmuView).sendEmptyMessageDelayed(msgWhat, 1000);
					}
                }else{
                    DanmuView.getHandler(danmuView).sendEmptyMessageDelayed(msgWhat, 1000);
                }
        }
        super.handleMessage(msg);
    }


}
