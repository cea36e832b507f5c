/*
 * Feeds one page of danmu results into a DanmuView. onStart and onFinish bracket the request by
 * setting and clearing the view's requested flag, and onSuccess converts each TanMu to a DanmuBean
 * and adds it in list order.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.TMListResult;

import com.telnonor.danmu.DanmuView;

import java.util.List;

/**
 * 弹幕列表的回调: 收到的评论逐条加入弹幕视图; 请求期间视图标记为正在请求.
 */
public final class DanmuCallback implements RequestCallback2 {

	private DanmuView danmuView;

	public DanmuCallback(DanmuView danmuView) {
		this.danmuView = danmuView;
	}

	@Override
	public final void onStart() {
		DanmuView.setRequested(danmuView, true);
	}

	@Override
	public final void onSuccess(BaseResult result) {
		// A null list adds nothing, and the requested flag is still cleared in onFinish.
		List<TMListResult.TanMu> list = ((TMListResult) result).getList();
		if (list != null) {
			for (TMListResult.TanMu item : list) {
				danmuView.addItem(item.toDanmuBean());
			}
		}
	}

	@Override
	public final void onFailure(String code, String msg) {
		// A failed load adds nothing; the items already in the list keep playing.
	}

	@Override
	public final void onFinish() {
		// Resets the flag that onStart set, which ends the in-request period whatever the outcome
		// was.
		DanmuView.setRequested(danmuView, false);
	}
}
