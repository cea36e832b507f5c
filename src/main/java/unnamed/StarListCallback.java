/*
 * Receives the star list result for StarHorizontalPanel and dismisses its loading dialog on
 * success, failure and finish.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetStarListResult;
import cn.com.wo.http.result.GetStarsResult;

import java.util.List;

final class StarListCallback implements RequestCallback2 {
	private StarHorizontalPanel owner;

	StarListCallback(StarHorizontalPanel starHorizontalPanel) {
		owner = starHorizontalPanel;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onSuccess(BaseResult result) {
		List<GetStarListResult.StarInfo> items = ((GetStarsResult) result).getStars();
		// A null or empty list leaves the adapter's previous items in place.
		if (items != null && items.size() > 0) {
			owner.starAdapter.setItems(items);
		}
		AppUtils.dismissLoading(owner.panelHelper);
	}

	@Override
	public final void onFailure(String code, String info) {
		// On failure the server message is shown as a toast and the strip is hidden as well.
		ToastUtils.show(owner.context, info, false);
		AppUtils.dismissLoading(owner.panelHelper);
		owner.hidePanels();
	}

	@Override
	public final void onFinish() {
		AppUtils.dismissLoading(owner.panelHelper);
	}
}
