/*
 * Request callback for following a star from the star ranking list, keeping the adapter's
 * requesting flag and loading dialog in step with the request. On success it marks the item at the
 * adapter's pendingPosition as followed and redraws the list. It then toasts the star's name and
 * broadcasts the follow state, plus refresh requests for the star and ranking screens. Failure and
 * cancel only clear the flag and hide the dialog, leaving the item unchanged.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.content.Intent;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetStarListResult.StarInfo;

import com.telnonor.fragment.RankingChildFragment;
import com.telnonor.fragment.StarFragment;

final class StarFollowCallback implements RequestCallback2 {

	/**
	 * 适配器
	 */
	private StarListAdapter adapter;
	
	StarFollowCallback(StarListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onStart() {
		adapter.requesting = true;
		adapter.loadingDialog = AppUtils.showLoadingDialog(adapter.context, adapter.loadingDialog);
	}

	@Override
	public final void onSuccess(BaseResult result) {
		adapter.requesting = false;
		((StarInfo)adapter.items.get(adapter.pendingPosition)).setGuanzhu(1);
		// The redraw comes after the flag is set to 1, so the row's button switches from follow to
		// share.
		adapter.notifyDataSetChanged();
		
		ToastUtils.show(adapter.context, adapter.context.getResources().getString(R.string.str_guanzu_ok, 
						((StarInfo)adapter.items.get(adapter.pendingPosition)).getStarname()), true);
		
		// 隐藏加载框
		AppUtils.dismissLoadingDialog(adapter.loadingDialog);
		
		// 发送一个广播，通知当前关注了明星
		Intent intent2 = new Intent("star_state_change");
		//判断当前关注的明星
		if(adapter.isCurrentStar()){
			// The extra is 1 when any item in this list has the user's current star id, and 0
			// otherwise; isCurrentStar decides which.
			intent2.putExtra("is_guanzhu", 1);
		}else{
			intent2.putExtra("is_guanzhu", 0);
		}
		adapter.context.sendBroadcast(intent2);
		
		// 发送广播更新关注列表数据
		AppUtils.sendRefreshBroadcast(adapter.context, StarFragment.logTag, 
				StarFragment.refreshFocusListAction, true);
		AppUtils.sendRefreshBroadcast(adapter.context, RankingChildFragment.TAG, 
				RankingChildFragment.REFRESH_RANKING_ACTION, true);
	}
	
	@Override
	public final void onFailure(String errorCode, String errorMsg) {
		adapter.requesting = false;
		// 隐藏加载框
		AppUtils.dismissLoadingDialog(adapter.loadingDialog);
	}

	@Override
	public final void onCancel() {
		adapter.requesting = false;
		// 隐藏加载框
		AppUtils.dismissLoadingDialog(adapter.loadingDialog);
	}
	
}
