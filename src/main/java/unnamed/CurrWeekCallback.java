/*
 * Drives the paged current-week fan list. On page 1 it moves the first three entries to the
 * fragment's top-three view and gives the rest to the list adapter; later pages only append. It
 * shares the fragment's loading and refreshing flags with loadMore and the refresh listener. A
 * first page can be shown from ResultCache before the network answer arrives.
 */
package unnamed;

import com.mivarix.wofansclient.R;


import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetFsStarFansCurrWeekRankInfoResult;
import cn.com.wo.http.result.GetFsStarFansCurrWeekRankInfoResult.Points;

import com.telnonor.application.WoFansApplication;

import java.util.ArrayList;
import java.util.List;

final class CurrWeekCallback implements RequestCallback2 {
	private FansRankFragment owner;
	private BaseResult lastResult;
	
	CurrWeekCallback(FansRankFragment fragment) {
		owner = fragment;
		lastResult = null;
	}
	
	@Override
	public void onStart() {
		// Set even when the cache is skipped, so loadMore starts no other page until onSuccess,
		// onFailure or onCancel clears it.
		owner.loading = true;
		// Refreshes and later pages wait for the network; only a first page loaded without a
		// refresh may show the cache.
		if (owner.refreshing || owner.currWeekRequest.getPage() > 1) {
			lastResult = null;
			return ;
		}
		owner.loadMoreController.showLoading();
    	    lastResult = ResultCache.getInstance().loadResult(owner.currWeekRequest, owner.currWeekRequest.buildParams());
    	    if(lastResult != null) {
    		    onSuccess(lastResult);
    		    // After a cached first page is shown, refreshing is set so the next onSuccess ends
    		    // the pull-to-refresh and a later execute skips the cache.
    		    owner.refreshing = true;
    	    }
	}

	@Override
	public void onSuccess(BaseResult result) {
		GetFsStarFansCurrWeekRankInfoResult currResult = (GetFsStarFansCurrWeekRankInfoResult)result;
		List<Points> contents = currResult.getPointslist();
       
		// Example: a first page of 10 moves entries 0 to 2 into the top three and leaves 7 for the
		// adapter. A page with fewer than 3 entries goes entirely to the top three, and the list
		// is emptied.
		if(owner.currWeekRequest.getPage()==1) {
			if(contents != null && contents.size()>=3) {
				List<Points> temp = new ArrayList<Points>();
				for(int i = 0; i < 3; i++) {
					temp.add(contents.get(0));
					contents.remove(0);
				}
				owner.showTopThree(temp);
			
			} else {
				owner.showTopThree(contents);
				if(contents != null)
					contents.clear();
			}
	    	    // Rows are cleared only on page 1, so a new first page replaces the old rows while
	    	    // later pages append to them.
	    	    owner.fansAdapter.clear();
	    		if(owner.refreshing) {
	    			owner.refreshing = false;
	    			owner.pullRefresh.onRefreshComplete();
	    		}
	    }
	    	
	   if(contents != null && contents.size()>0) {
	    	   owner.fansAdapter.addItems(contents);
	    }
	    	   
	   // Updates the footer state. The height is reset to 10000 so ScrollCheckRunnable can grow
	   // the list until all new rows are laid out.
	   owner.checkHasMore();
	   AppUtils.setHeight(owner.listView, 10000 );
       owner.handler.postDelayed(owner.scrollCheckRunnable, 100);
       owner.loading = false;
	}

	@Override
	public void onFailure(String errorCode, String errorMessage) {
		owner.loading = false;
		// During a refresh the error goes to the state listener, not to the footer.
		if(owner.refreshing) {
			owner.pullRefresh.onRefreshComplete();
			owner.stateListener.onValueChanged(WoFansApplication.getInstance().
					getResources().getString(R.string.entrance_rank_error),false,owner.offset);
		} else {
			// show the reload state
			owner.loadMoreController.showReload(false);
		}
	}

	@Override
	public void onCancel() {
		owner.loadMoreController.hide();
		owner.loading = false;
	}
}
