/*
 * Click handler for a star row's follow button. A star with guanzhu 0 is followed through the
 * adapter's request, and a followed star opens sharing instead. Sharing needs a login. Without
 * one, a StarShareCallback is stored as the pending Share action and the login dialog is shown, so
 * the share can run after login.
 */
package unnamed;

import android.view.View;

import cn.com.wo.http.result.GetStarListResult.StarInfo;

final class StarFollowClickListener implements View.OnClickListener {

	/**
	 * 适配器
	 */
	final StarListAdapter adapter;
	
	/**
	 * 明星信息
	 */
	final StarInfo star;
	
	/**
	 * 当前位置
	 */
	private int position;
	
	StarFollowClickListener(StarListAdapter adapter, StarInfo star, int position) {
		this.adapter = adapter;
		this.star = star;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		if(star.getGuanzhu() == 0) {
			// 未关注
			adapter.requestFollow(position, star.getStarid());
		} else if(UserSession.isLoggedIn()) {
			
			ShareHelper.getInstance().show(adapter.context, UserSession.getCurrentUser().getFansid(),
					Integer.parseInt(star.getStarid()), Integer.parseInt(star.getStarid()),
					99);

			
		} else {
			
			//需要先登录
			LoginPromptManager.getInstance().setPendingAction(new StarShareCallback(this), PendingAction.Share);
			LoginPromptManager.getInstance().showLoginDialog(adapter.context);
			
		}
	}
}
