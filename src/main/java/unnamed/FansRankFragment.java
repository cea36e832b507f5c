/*
 * Fragment for a star's fan ranking, with four parts: a star header, two slide switches with the
 * current user's weekly rank, a top-three block, and a paged list of this week's fans. loadData
 * starts the star, current-week and my-rank requests. Their callbacks write directly into the
 * package-private view fields. Reaching the bottom of the custom scroll view calls loadMore for
 * further current-week pages, and checkHasMore sets the footer state. The list's height is forced
 * large and grown by ScrollCheckRunnable until every row is laid out. The refreshing and loading
 * flags inherited from BaseListFragment coordinate these paths.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.wo.http.result.GetFsStarFansCurrWeekRankInfoResult.Points;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnonor.application.WoFansApplication;
import com.telnonor.control.CircularImageView;
import com.telnonor.control.CustomScrollView;
import com.telnonor.control.SlideSwitch;

import java.util.List;

public final class FansRankFragment extends BaseListFragment {
   
	private View topThreeView;
	private View headerView;
	private View switchView;
	/**
	 * These header, top-three and switch views are package-private because the callback classes
	 * write to them directly.
	 */
	CircularImageView headerAvatar;
	TextView headerTitle;
	TextView headerCount;
	TextView headerRank;
	
	CircularImageView firstAvatar;
	CircularImageView secondAvatar;
	CircularImageView thirdAvatar;
	
	TextView firstName;
	TextView secondName;
	TextView thirdName;
	
	TextView firstPoints;
	TextView secondPoints;
	TextView thirdPoints;
	
	/**
	 * Footer that shows loading, no data or reload; BottomReachedListener reads its state and
	 * checkHasMore sets it.
	 */
	PageStateController loadMoreController;
	SlideSwitch currWeekSwitch;
	SlideSwitch lastWeekSwitch;
	TextView rulesView;
	
	ListView listView;
	PullToRefreshListView pullRefresh;
	CustomScrollView scrollView;

	/**
	 * Holds only the list rows after the top three, which CurrWeekCallback takes out of page 1.
	 */
	RankAdapter fansAdapter;
	/**获取明星打榜信息*/
	StarRankingRequest starRankRequest = null;
    /**获取粉丝上周打榜信息*/
	GetFsStarFansLastWeekRankInfoRequest fansLastWeekRequest = null;
	/**获取粉丝当周打榜信息*/
	GetFsStarFansCurrWeekRankInfoRequest currWeekRequest = null;
	/**获取当前用户打榜信息*/
	GetFsStarFansMyRankingInfoRequest myRankRequest = null;
	/**执行查询的task*/
	private RequestTask starRankTask = null, currWeekTask = null, myRankTask = null;
	
	/**
	 * Each callback is created once per fragment and reused by every task that loadData creates.
	 */
	private RequestCallback2 starRankCallback = new StarRankCallback(this),
			fansLastWeekCallback = new FansLastWeekCallback(this),
			myRankCallback = new MyRankCallback(this), 
	        currWeekCallback = new CurrWeekCallback(this);
	
    /**
     * title goes to title3 and index to selectedIndex, which every request in loadData receives.
     * block goes to count, the final height ScrollCheckRunnable gives the pull-to-refresh view.
     * listItem goes to offset, which is passed back to the state listener.
     */
    public static FansRankFragment newInstance(int index, ValueListener listener, String title, int listItem,int block) {
    	FansRankFragment fragment = new FansRankFragment();
    	fragment.title3 = title;
		fragment.selectedIndex = index;
		fragment.count = block;
		fragment.offset = listItem;
		fragment.setStateListener(listener);
        return fragment;
    }
   
	@Override
	public void onItemSelected(int index) {
		// Index 0 is ignored once the list has scrolled past its first row; any other index is
		// used as the vertical pixel offset for the scroll view.
		if (index == 0 && listView != null && listView.getFirstVisiblePosition() > 0) {
			return;
		}
		Log.v("Tag_App", " scrollTo : " + index);
        if (scrollView == null) {
        	Log.v("Tag_App", "fans svScrollView == null ");
        } else {
        	scrollView.scrollTo(0, index);
        }
	}

	@Override
	public void onScroll(int distance, int height) {
		
	}

	@Override
	public void onValueChanged(String msg, boolean load, int id) {
		
	}
	
	/**
	 * 初始化前三名数据
	 * @param points 需要显示的数据
	 */
	public void showTopThree(List<Points> points) {
		// Uses the same fill rule as the last-week callback but reads current-week points. A null
		// or empty list sets only the three names.
		if (points != null && points.size() > 0) {
			ImageLoaderHelper.getInstance().
					displayAvatar(firstAvatar, points.get(0).getHeadpic(), firstAvatar.getWidth(),firstAvatar.getHeight());
			firstName.setText(points.get(0).getNickname());
			firstPoints.setText(points.get(0).getCurrentpoints()+"");
			if (points.size() > 1) {
				ImageLoaderHelper.getInstance().
						displayAvatar(secondAvatar, points.get(1).getHeadpic(), secondAvatar.getWidth(),secondAvatar.getHeight());
				secondName.setText(points.get(1).getNickname());
				secondPoints.setText(points.get(1).getCurrentpoints()+"");
				
			} else {
				secondName.setText("虚位以待");
				thirdName.setText("虚位以待");
			}
			
			if (points.size() > 2) {
				ImageLoaderHelper.getInstance().
						displayAvatar(thirdAvatar, points.get(2).getHeadpic(), thirdAvatar.getWidth(),thirdAvatar.getHeight());
				thirdName.setText(points.get(2).getNickname());
				thirdPoints.setText(points.get(2).getCurrentpoints()+"");
			} else {
				thirdName.setText("虚位以待");
			}
		} else {
			firstName.setText("虚位以待");
			secondName.setText("虚位以待");
			thirdName.setText("虚位以待");
		}
	}
	
	@Override
	public void loadData(boolean showDialog) {
		// showDialog only clears the rows here; this method shows no dialog.
		if (showDialog && fansAdapter != null) {
			fansAdapter.clear();
		}
		// On a refresh, running tasks are cancelled and dropped before the new tasks replace them.
		if (refreshing) {
			if (starRankTask != null) {
				starRankTask.cancel(true);
				starRankTask = null;
			}
			if (currWeekTask != null) {
				currWeekTask.cancel(true);
				currWeekTask = null;
			}
			if (myRankTask != null) {
				myRankTask.cancel(true);
				myRankTask = null;
			}
		}
		// New request objects are created on each call, so any page that loadMore advanced starts
		// again from the constructor values.
		starRankTask = new RequestTask(starRankCallback);
        starRankRequest = new StarRankingRequest(selectedIndex,"");
		starRankTask.execute(starRankRequest);
		
		currWeekTask = new RequestTask(currWeekCallback);
		currWeekRequest = new GetFsStarFansCurrWeekRankInfoRequest("",selectedIndex,0, 10,1);
		currWeekTask.execute(currWeekRequest);
		myRankTask = new RequestTask(myRankCallback);
		// The my-rank request needs the fans id of the current session user.
		myRankRequest = new GetFsStarFansMyRankingInfoRequest(UserSession.getCurrentUser().getFansid(), selectedIndex);
		myRankTask.execute(myRankRequest);
	}
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

	@Override
	public View createViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    // Every view field must be set before loadData(false) at the end. A callback's onStart may
	    // call onSuccess at once with a cached result that writes to these views.
	    rootView = inflater.inflate(R.layout.fragment_fans_rank, container, false);
		pullRefresh = (PullToRefreshListView) rootView.findViewById(R.id.lv_rank_fans);
		scrollView = (CustomScrollView) rootView.findViewById(R.id.sv_rank_scroll);
		
		listView = pullRefresh.getRefreshableView();
		fansAdapter = new RankAdapter(getActivity(),null);
		listView.setAdapter(fansAdapter);
		listView.setDividerHeight(0);
		
		headerView = LayoutInflater.from(getActivity()).inflate(R.layout.list_rank_header, listView, false);
		headerAvatar = (CircularImageView) headerView.findViewById(R.id.cfv_rank_avatar);
		headerTitle = (TextView) headerView.findViewById(R.id.tv_rank_title);
		headerCount = (TextView) headerView.findViewById(R.id.tv_rank_fans);
		headerRank = (TextView) headerView.findViewById(R.id.tv_rank_index);
		
		topThreeView = LayoutInflater.from(getActivity()).inflate(R.layout.rank_top_three, listView, false);
		firstAvatar = (CircularImageView) topThreeView.findViewById(R.id.civ_rank_1);
		secondAvatar = (CircularImageView) topThreeView.findViewById(R.id.civ_rank_2);
		thirdAvatar = (CircularImageView) topThreeView.findViewById(R.id.civ_rank_3);
		
		firstName = (TextView) topThreeView.findViewById(R.id.tv_rank_name_1);
		secondName = (TextView) topThreeView.findViewById(R.id.tv_rank_name_2);
		thirdName = (TextView) topThreeView.findViewById(R.id.tv_rank_name_3);
		
		firstPoints = (TextView) topThreeView.findViewById(R.id.tv_points_1);
		secondPoints = (TextView) topThreeView.findViewById(R.id.tv_points_2);
		thirdPoints = (TextView) topThreeView.findViewById(R.id.tv_points_3);
		
		rulesView = (TextView) topThreeView.findViewById(R.id.tv_rank_rules);
		
		switchView = LayoutInflater.from(getActivity()).inflate(R.layout.rank_weeks_switch, listView, false);
		// The current-week switch comes from the ss_rank_last id and the last-week switch from
		// ss_rank_week.
		currWeekSwitch = (SlideSwitch) switchView.findViewById(R.id.ss_rank_last);
		lastWeekSwitch = (SlideSwitch) switchView.findViewById(R.id.ss_rank_week);
		
		pullRefresh.setMode(Mode.PULL_FROM_START);
		// The values stay at zero until MyRankCallback formats the real ranks and points into the
		// same string resources.
		String[] strings = { WoFansApplication.getInstance().getResources().getString(R.string.prompt_rank_current_rank ,0),
				WoFansApplication.getInstance().getResources().getString(R.string.prompt_rank_current_count ,0),
				"右滑看贡献", "左滑看看" };
		currWeekSwitch.setTextStrings(strings);
		
		strings = new String[] {
				WoFansApplication.getInstance().getResources().getString(R.string.prompt_rank_last_rank ,0),
				WoFansApplication.getInstance().getResources().getString(R.string.prompt_rank_last_count ,0),
				"右滑看贡献", "有什么鬼" };
		lastWeekSwitch.setTextStrings(strings);
		
		// Created before the listeners that read it or attach to it.
		loadMoreController = new PageStateController(rootView);
		scrollView.setScrollViewListener(new ScrollChangeListener(this));
		scrollView.setOnScrollListener(new BottomReachedListener(this));
		pullRefresh.setOnRefreshListener(new RefreshListener(this));
		rulesView.setOnClickListener(rulesClickListener);
		loadMoreController.setReloadListener(new LoadButtonListener(this));
		// The order of these calls is the display order: star header, week switches, top three.
		listView.addHeaderView(headerView);
		listView.addHeaderView(switchView);
		listView.addHeaderView(topThreeView);
		
		// Starts the height-growing loop that ScrollCheckRunnable continues.
		AppUtils.setHeight(listView,10000 );
		handler.postDelayed(scrollCheckRunnable, 100);
		
		loadData(false);
		return rootView;
	}

	/**
	 * Field initialisers run at construction, so these exist before createViews uses them; new
	 * Handler() binds to the Looper of the thread that constructs the fragment.
	 */
	private View.OnClickListener rulesClickListener = new RulesClickListener(this);
	
	Handler handler = new Handler();
	
	Runnable scrollCheckRunnable = new ScrollCheckRunnable(this);
    
    public void loadMore() {
   	  // Skipped before the first loadData and while a page is in flight.
   	  if (currWeekRequest == null || loading) {
   		  return;
   	  }
   	  // When no further page exists, the state listener is told the list is finished and the page
   	  // number is left unchanged.
   	  if (!checkHasMore()) {
   		  stateListener.onValueChanged(WoFansApplication.getInstance().getResources().getString(R.string.message_list_finish), false, offset);
   		  return;
   	  }
      // Re-executes the task created in loadData with the advanced request;
      // CurrWeekCallback.onStart also sets loading.
      currWeekRequest.nextPage();
      currWeekTask.execute(currWeekRequest);
      loading = true;
    }

    public boolean checkHasMore() {
    	boolean hasMore = true;
   	  	// The top three of page 1 are not in the adapter, hence the +3. Example with page size 10:
   	  	// page 1 with 10 results leaves 7 rows, 10 > 10 is false, so more may follow. Page 1 with
   	  	// 8 results leaves 5 rows, 10 > 8, so the list ends. The footer shows no data when there
   	  	// are no rows.
   	  	if((currWeekRequest.getPageSize() * currWeekRequest.getPage()) > fansAdapter.getCount() + 3) {
			if(fansAdapter.getCount() == 0) {
				loadMoreController.showNoData();
			} else {
				loadMoreController.hide();
			}
			hasMore = false;
   	  	} else {
 	   	    loadMoreController.showLoading();
   	  	}

 	   	return hasMore;
    }


}
