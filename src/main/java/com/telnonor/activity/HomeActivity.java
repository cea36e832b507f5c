/*
 * Hosts the main screen: a ScrollControlViewPager of five tab fragments, a bottom bar of five
 * tabs, and a dot on the "my" tab. onCreate starts MessageService, builds the fragments in a fixed
 * order, selects the star page, registers HomeActionReceiver and may open a first-run guide
 * dialog. The show*Page methods move the pager and log a stat event, and updateTabs recolours the
 * bar for a given position. Both write currentPage, the title string the other methods check to
 * skip redundant work. handleMessageAction maps message action strings to showing or hiding the
 * dot.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonor.application.WoFansApplication;
import com.telnonor.control.IconfontView;
import com.telnonor.control.ScrollControlViewPager;
import com.telnonor.fragment.RankingChildFragment;
import com.telnonor.fragment.StarFragment;
import com.telnonor.messageservice.MessageService;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivitiesTabFragment;
import unnamed.BaseTabFragment;
import unnamed.DiscoverFragment;
import unnamed.MyFragment;
import unnamed.TabbedListFragment;
import unnamed.UpdateChecker;
import unnamed.PageStatTracker;
import unnamed.AppUtils;
import unnamed.HomeCallbackListener;
import unnamed.HomeRefreshRunnable;
import unnamed.HomePageChangeListener;
import unnamed.HomeClickListener;
import unnamed.FirstRunClientListener;
import unnamed.FirstRunMyListener;
import unnamed.TabPagerAdapter2;
import unnamed.ToastUtils;
import unnamed.UserSession;
import unnamed.ImageDialog;

public class HomeActivity extends WoBaseFragmentActivity {
	private ScrollControlViewPager viewPager;
	
	private TextView squareText;
	private TextView discoverText;
	private TextView activitiesText;
	private TextView myText;

    private LinearLayout squareTab;
    private LinearLayout discoverTab;
    private LinearLayout activitiesTab;
    private LinearLayout starTab;

    private LinearLayout myTab;

    private IconfontView squareIcon;
    private IconfontView discoverIcon;
    private IconfontView activitiesIcon;
    private IconfontView myIcon;

    private IconfontView messageDot;

	/**
	 * Title of the page on screen, compared with the fragment titles in pages. It starts empty, so
	 * the first show*Page call always runs; onCreate then sets it to "star_page".
	 */
	private String currentPage = "";

    private ImageView starIcon;

	/**
	 * Tab fragments in pager order: square, activities, star, discover, my. indexOfPage searches
	 * this list by title.
	 */
	private List<BaseTabFragment> pages = new ArrayList<BaseTabFragment>();
	private TabPagerAdapter2 pagerAdapter;
	
	private StarFragment starFragment = null;
	private TabbedListFragment squareFragment = null;
	private DiscoverFragment discoverFragment = null;
    private ActivitiesTabFragment activitiesFragment = null;
	private MyFragment myFragment = null;
    /**
     * Set true by the receiver on login_change. onResume consumes it, reloading the star once and
     * clearing the flag.
     */
    private boolean needRefreshStar = false;

    private Handler handler = new Handler();

	/**
	 * Linear search over page titles. An unknown title falls back to index 0, the square page,
	 * rather than failing. With the order built in onCreate, "star_page" gives 2 and "my_page"
	 * gives 4.
	 */
	private int indexOfPage(String title){
		for(int i = 0; i < pages.size(); i++){
			if(title.equals(pages.get(i).getTitle())){
				return i;
			}
		}
		return 0;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private ViewPager.OnPageChangeListener pageChangeListener = new HomePageChangeListener(this);

    public static boolean isNeedRefreshStar(HomeActivity activity) {
        return activity.needRefreshStar;
    }

    public static boolean setNeedRefreshStar(HomeActivity activity, boolean needRefreshStar) {
        activity.needRefreshStar = needRefreshStar;
        return needRefreshStar;
    }

    /**
     * The dot is left hidden while "my_page" is current; showMyPage hides it on arrival.
     */
    private void showMessageDot(){
		if(! currentPage.equals("my_page"))
			messageDot.setVisibility(View.VISIBLE);
	}

	/**
	 * Each new-content action shows the dot. Both read actions update MessageService and hide the
	 * dot, matching the receiver's branches. Any other string is ignored.
	 */
	public final void handleMessageAction(String action){
		if(action.equals("action_message_new")){
			showMessageDot();
		}
		else if(action.equals("action_message_personal")){
			showMessageDot();
		}
		else if(action.equals("action_message_system")){
			showMessageDot();
		}
		else if(action.equals("action_kaquan_new")){
			showMessageDot();
		}
		else if(action.equals("action_message_readed")){
			MessageService.getInstance().markMessagesRead();
			hideMessageDot();
		}
		else if(action.equals("action_kaquan_readed")){
			MessageService.getInstance().markKaquanRead();
			hideMessageDot();
		}
		else if(action.equals("action_aite_me_new")){
			showMessageDot();
		}
		else if(action.equals("action_pinglun_me_new")){
			showMessageDot();
		}
	}
	
	public final void hideMessageDot(){
		messageDot.setVisibility(View.GONE);
	}
	
	/**
	 * Does nothing while already on the star page. Otherwise it reads a stored flag kept by
	 * AppUtils under StarFragment's tag, with false as the default. If the flag is true, it sends
	 * one refreshFocusListAction broadcast and resets the flag, so each stored request triggers a
	 * single refresh.
	 */
	public final void showStarPage(){
		if(! currentPage.equals("star_page")){
			if((Boolean) AppUtils.getParam(context, StarFragment.logTag, StarFragment.refreshFocusListAction, false) == true)
			{
				Intent intent = new Intent();
				intent.setAction(StarFragment.refreshFocusListAction);
				context.sendBroadcast(intent);
				AppUtils.setParam(context, StarFragment.logTag, StarFragment.refreshFocusListAction, false);
			}
			PageStatTracker.onEvent(context, "home_star_page");
			viewPager.setCurrentItem(indexOfPage("star_page"));
			currentPage = "star_page";
		}
	}
	
	/**
	 * Same skip-if-current pattern: log the event, move the pager, then record the title.
	 */
	public final void showSquarePage(){
		if(! currentPage.equals("square_page")){
			PageStatTracker.onEvent(context, "home_square_page");
			viewPager.setCurrentItem(indexOfPage("square_page"));
			currentPage = "square_page";
		}
	}

    public final void showActivitiesPage(){
        if(! currentPage.equals("activities_page")){
            PageStatTracker.onEvent(context, "home_fuli_page");
            viewPager.setCurrentItem(indexOfPage("activities_page"));
            currentPage = "activities_page";
        }
    }
	/**
	 * Uses the same one-shot stored-flag pattern as showStarPage, keyed on RankingChildFragment's
	 * action. In addition, refreshRankPage runs on every switch to this page, whether or not the
	 * flag was set.
	 */
	public final void showDiscoverPage(){
		if(!currentPage.equals("discover_page")){
			if((Boolean) AppUtils.getParam(context, RankingChildFragment.TAG, RankingChildFragment.REFRESH_RANKING_ACTION , false) == true)
			{
				Intent intent = new Intent();
				intent.setAction(RankingChildFragment.REFRESH_RANKING_ACTION);
				context.sendBroadcast(intent);
				AppUtils.setParam(context, RankingChildFragment.TAG, RankingChildFragment.REFRESH_RANKING_ACTION, false);
			}
			PageStatTracker.onEvent(context, "home_discover_page");
			viewPager.setCurrentItem(indexOfPage("discover_page"));
			if(discoverFragment != null)
				discoverFragment.refreshRankPage();
			currentPage = "discover_page";		
		}
	}
	
	/**
	 * When "my_page" is already current, it calls myFragment.onResume to refresh that page instead
	 * of switching. Otherwise, while "first_in_my" is true or absent, it replaces any open guide
	 * dialog with a new one, passing the nav bar height to showTopImage. It then hides the message
	 * dot before switching.
	 */
	public final void showMyPage(){
		if(currentPage.equals("my_page")){
            myFragment.onResume();
        }
		else{
			SharedPreferences preferences = getSharedPreferences("isfirstrun", MODE_PRIVATE);
			boolean isFirstIn = preferences.getBoolean("first_in_my", true);
			if (isFirstIn) {
				if(guideDialog != null)
				{
					if(guideDialog.isShowing())
					{
						guideDialog.dismiss();
					}
					guideDialog = null;
				}
				guideDialog = new ImageDialog(context);
				guideDialog.setClickListener(new FirstRunMyListener(this));
				int pixel = context.getResources().getDimensionPixelOffset(R.dimen.size_home_nav_bar);
				guideDialog.showTopImage(R.drawable.round_hint_click_mydetail, 0, pixel);
				guideDialog.show();
			}
			hideMessageDot();
			PageStatTracker.onEvent(context, "home_my_page");
			viewPager.setCurrentItem(indexOfPage("my_page"));
			currentPage = "my_page";
		}
	}

	private View.OnClickListener tabClickListener = new HomeClickListener(this);

    public static StarFragment getStarFragment(HomeActivity activity) {
        return activity.starFragment;
    }

    public static LinearLayout getSquareTab(HomeActivity activity) {
        return activity.squareTab;
    }

    public static LinearLayout getStarTab(HomeActivity activity) {
        return activity.starTab;
    }

    public static LinearLayout getDiscoverTab(HomeActivity activity) {
        return activity.discoverTab;
    }

    public static LinearLayout getActivitiesTab(HomeActivity activity) {
        return activity.activitiesTab;
    }

    public static LinearLayout getMyTab(HomeActivity activity) {
        return activity.myTab;
    }

    /**
     * Resets all five tabs to their normal colours and icons, then highlights only the tab whose
     * fragment sits at position. position must be a valid index into pages. It also writes
     * currentPage, keeping it in step with the page at that position. The star tab has no text or
     * iconfont, so only its background drawable swaps.
     */
    public final void updateTabs(final int position) {
		// 先恢复之前当前的tab
		squareText.setTextColor(getResources().getColor(R.color.color_nav_button_text_normal));
		activitiesText.setTextColor(getResources().getColor(R.color.color_nav_button_text_normal));
        starIcon.setBackgroundResource(R.drawable.nav_bar_star_normal);

		discoverText.setTextColor(getResources().getColor(R.color.color_nav_button_text_normal));
		myText.setTextColor(getResources().getColor(R.color.color_nav_button_text_normal));
		
		squareIcon.setText(getResources().getString(R.string.iticon_quanzi_n));
		activitiesIcon.setText(getResources().getString(R.string.iticon_fuligenghuo_n));
		discoverIcon.setText(getResources().getString(R.string.iticon_faxian_n));
		myIcon.setText(getResources().getString(R.string.iticon_wo_n));

		squareIcon.setTextColor(getResources().getColor(R.color.color_nav_button_text_normal));
		activitiesIcon.setTextColor(getResources().getColor(R.color.color_nav_button_text_normal));
		discoverIcon.setTextColor(getResources().getColor(R.color.color_nav_button_text_normal));
		myIcon.setTextColor(getResources().getColor(R.color.color_nav_button_text_normal));

		String title = pages.get(position).getTitle();
		
		
		// 设置新的当前的tab
		if (title.equals("square_page")) {
			currentPage = "square_page";
			squareIcon.setText(getResources().getString(R.string.iticon_quanzi));
			squareText.setTextColor(getResources().getColor(R.color.color_nav_button_text_select));
			squareIcon.setTextColor(getResources().getColor(R.color.color_nav_button_text_select));
		} 
		else if (title.equals("activities_page")) {
            currentPage = "activities_page";
            activitiesIcon.setText(getResources().getString(R.string.iticon_fuligenghuo));
            activitiesText.setTextColor(getResources().getColor(R.color.color_nav_button_text_select));
            activitiesIcon.setTextColor(getResources().getColor(R.color.color_nav_button_text_select));

        } 
		else if (title.equals("star_page")) {
			if(squareFragment != null)
				starFragment.refreshStarList();
			
			currentPage = "star_page";
            starIcon.setBackgroundResource(R.drawable.nav_bar_star_select);
		}
		else if(title.equals("discover_page")){
			currentPage = "discover_page";
			discoverIcon.setText(getResources().getString(R.string.iticon_faxian));
			discoverText.setTextColor(getResources().getColor(R.color.color_nav_button_text_select));
			discoverIcon.setTextColor(getResources().getColor(R.color.color_nav_button_text_select));
		}
		else if (title.equals("my_page")) {
			currentPage = "my_page";
			myIcon.setText(getResources().getString(R.string.iticon_wo));
			myText.setTextColor(getResources().getColor(R.color.color_nav_button_text_select));
			myIcon.setTextColor(getResources().getColor(R.color.color_nav_button_text_select));
		}
	}
	/**
	 * Time of the last Back press in milliseconds. Starting at 0 puts the first press outside the
	 * 2000 ms window.
	 */
	private long lastBackPressTime = 0;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKeyDown = true;
		
		// Exiting takes two Back presses within 2000 ms. A press at 10,000 ms stores the time and
		// shows a toast. A second press at 11,500 ms calls exitApp. A press at 12,500 ms instead
		// restarts the window. Back is consumed in both cases.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
		
			//首页按返回键跳出应用
			if (System.currentTimeMillis() - lastBackPressTime < 2000 ){
				WoFansApplication	app = WoFansApplication.getInstance();
				app.exitApp();
			}
			else{
				lastBackPressTime = System.currentTimeMillis();
				ToastUtils.show(HomeActivity.this, "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u5ba2\u6237\u7aef", false);
			}
		}
		else {
			isKeyDown = super.onKeyDown(keyCode, event);
		}
		return isKeyDown;
	}

	@Override
	protected void onPause() {
		// Pauses the square fragment along with the activity, before the base class pause.
		if(squareFragment != null)
			squareFragment.onPause();
		super.onPause();
	}

	private BroadcastReceiver actionReceiver = new HomeActionReceiver(this);

	/**
	 * Places the hint for guide step index. Steps 0 and 1 go at the top with offset 0. Step 2 goes
	 * at the top offset by the nav bar height minus the hint padding; for example, 50 px minus 20
	 * px gives 30. Step 3 goes at the bottom. Any other index leaves the dialog unchanged.
	 */
	public final void addGuideItem(ImageDialog imageDialog, int index)
	{
		switch(index)
		{
			case 0:
			{
				imageDialog.showTopImage(R.drawable.round_hint_star, index, 0);
				break;
			}
			case 1:
			{
				imageDialog.showTopImage(R.drawable.round_hint_edit, index, 0);
				break;
			}
			case 2:
			{
				int starpaddingtop = context.getResources().getDimensionPixelOffset(R.dimen.size_round_hint_my_detail);
				int pixel = context.getResources().getDimensionPixelOffset(R.dimen.size_home_nav_bar);
				imageDialog.showTopImage(R.drawable.round_hint_zan, index, pixel - starpaddingtop);
				break;
			}

			case 3:
			{
				imageDialog.showBottomImage(R.drawable.round_hint_feedback, index, 0);
				break;
			}
			default:
				break;
		}
	}

	/**
	 * At most one guide dialog is referenced at a time. onCreate and showMyPage dismiss and drop
	 * the old one before creating another.
	 */
	private ImageDialog guideDialog = null;

    public static ImageDialog getGuideDialog(HomeActivity activity) {
        return activity.guideDialog;
    }

    // always clears the dialog, whatever is passed in
    public static ImageDialog resetGuideDialog(HomeActivity activity, ImageDialog imageDialog) {
        activity.guideDialog = null;
        return null;
    }

    /**
     * Attaches a HomeCallbackListener when a MessageService instance exists. Otherwise it posts a
     * HomeRefreshRunnable on the main-thread handler to run 100 ms later.
     */
    public final void bindMessageService(){
		if( MessageService.getInstance() != null ){
			MessageService.getInstance().setListener(new HomeCallbackListener(this));
		}
		else{
			// service not started yet, try again shortly
			HomeRefreshRunnable refreshRunnable = new HomeRefreshRunnable(this);
			handler.postDelayed(refreshRunnable, 100);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
	
		// startService returns before the service is created, so the bindMessageService call below
		// may find no instance yet and take its delayed path.
		Intent service = new Intent(this, MessageService.class);
		startService(service);
		
		viewPager = (ScrollControlViewPager) findViewById(R.id.main_viewpager);
		squareTab = (LinearLayout) findViewById(R.id.main_bottom_square);
		discoverTab = (LinearLayout) findViewById(R.id.main_bottom_discover);
		activitiesTab = (LinearLayout) findViewById(R.id.main_bottom_fuli);
        starTab = (LinearLayout) findViewById(R.id.main_bottom_star);
		myTab = (LinearLayout) findViewById(R.id.main_bottom_my);
		
		squareText = (TextView) findViewById(R.id.main_bottom_square_text);
		discoverText = (TextView) findViewById(R.id.main_bottom_discover_text);
		activitiesText = (TextView) findViewById(R.id.main_bottom_fuli_text);
        starIcon = (ImageView) findViewById(R.id.main_bottom_star_icon);
		myText = (TextView) findViewById(R.id.main_bottom_my_text);

		
		squareIcon = (IconfontView) findViewById(R.id.main_bottom_square_icon);
		discoverIcon = (IconfontView) findViewById(R.id.main_bottom_discover_icon);
		activitiesIcon = (IconfontView) findViewById(R.id.main_bottom_fuli_icon);
		myIcon = (IconfontView) findViewById(R.id.main_bottom_my_icon);

		messageDot = (IconfontView) findViewById(R.id.main_bottom_my_new);

		squareTab.setOnClickListener(tabClickListener);
		discoverTab.setOnClickListener(tabClickListener);
        activitiesTab.setOnClickListener(tabClickListener);
		starTab.setOnClickListener(tabClickListener);
		myTab.setOnClickListener(tabClickListener);
		
		
		viewPager.setOnPageChangeListener(pageChangeListener);
		bindMessageService();
		// context is filled in here only if the base class left it null. The guide dialogs and
		// show*Page methods depend on it.
		if(context == null)
			context = this;
		
		// pages is cleared first and existing fragments are reused, so the list always holds
		// exactly these five in this order. Tab positions and indexOfPage results depend on that
		// order.
		pages.clear();
		if(squareFragment == null)
        	squareFragment = TabbedListFragment.newInstance("square_page");
		if(starFragment == null)
			starFragment = StarFragment.newInstance("star_page");
		if(discoverFragment == null)
			discoverFragment = DiscoverFragment.newInstance("discover_page");
        if(activitiesFragment == null)
            activitiesFragment = ActivitiesTabFragment.newInstance("activities_page");

		if(myFragment == null)
			myFragment = MyFragment.newInstance("my_page");

		pages.add(squareFragment);
        pages.add(activitiesFragment);
		pages.add(starFragment);
		pages.add(discoverFragment);
		pages.add(myFragment);


		android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new TabPagerAdapter2(fm, pages);
        
        viewPager.setAdapter(pagerAdapter);        
        // The second call wins, leaving the star page selected. currentPage is set by hand to
        // match, since no show*Page method runs here.
        viewPager.setCurrentItem(indexOfPage("my_page"));
		viewPager.setCurrentItem(indexOfPage("star_page"));
		currentPage = "star_page";
		
		// These actions must match the strings HomeActionReceiver compares. The receiver is
		// unregistered in onDestroy.
		IntentFilter intentFilter = new IntentFilter();		
		intentFilter.addAction("star_change_request");
		intentFilter.addAction("login_change");
		intentFilter.addAction("star_state_change");
		intentFilter.addAction("comment_count_change");
		intentFilter.addAction("action_message_readed");
		intentFilter.addAction("action_kaquan_readed");

		this.registerReceiver(actionReceiver, intentFilter);
		UpdateChecker checker = new UpdateChecker(this);
		checker.checkUpdate();
		
		// On first launch ("first_in_client" true or absent), any old guide dialog is dropped and
		// step 0 of the guide is shown through addGuideItem.
		SharedPreferences preferences = getSharedPreferences("isfirstrun", MODE_PRIVATE);
		boolean isFirstIn = preferences.getBoolean("first_in_client", true);
		if (isFirstIn) {
			if(guideDialog != null)
			{
				if(guideDialog.isShowing())
				{
					guideDialog.dismiss();
				}
				guideDialog = null;
			}
			guideDialog = new ImageDialog(context);
			guideDialog.setClickListener(new FirstRunClientListener(this));
			addGuideItem(guideDialog, 0);
			guideDialog.show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Unregisters the receiver registered in onCreate, so it stops calling into this activity
		// after destruction.
		unregisterReceiver(actionReceiver);
	}


	
	@Override
	protected void onResume() {
		super.onResume();

		// Each return to the star page refreshes its list. It reloads the star only once per
		// pending login change, clearing the flag first.
		if(currentPage.equals("star_page") && starFragment != null){
			starFragment.refreshStarList();
			if (needRefreshStar) {
				needRefreshStar = false;
				starFragment.reloadStar();
			}
		}
		if(currentPage.equals("my_page") && myFragment != null){
			myFragment.onResume();

		}

		// A one-shot request stored in UserSession is cleared before jumping, so it switches to
		// the activities page only once.
		if (UserSession.getInstance().isNeedToFuLi()) {
			UserSession.getInstance().setNeedToFuLi(false);
			showActivitiesPage();
		}
	}
}
