/*
 * Shows one star's page: a collapsible header with the star's photo or a pager of followed stars,
 * a follow button, and a tab pager whose tabs come from the star record. createViews measures the
 * header, wires the views and a broadcast receiver, then starts loading the followed-star list.
 * loadStarContent or requestStarInfo starts a star request. setStarInfo takes a loaded record and
 * updates the session, the follow button, the header and then buildTabs. Scroll events from the
 * visible tab page move the header in onScroll, and the offset is passed on to the other pages.
 */
package com.telnonor.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.wo.hlz.view.HorizontalListView;
import cn.com.wo.http.result.GetStarListResult.StarInfo;
import cn.com.wo.http.result.TabBean;

import com.telnonor.R;
import com.telnonor.application.WoFansApplication;
import com.telnonor.control.ChildViewPager;
import com.telnonor.control.IconfontView;
import com.telnonor.control.PagerSlidingHeaderView;
import com.telnonor.control.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.BaseListFragment;
import unnamed.CheckCallback;
import unnamed.CheckRequest2;
import unnamed.ErrorLogger;
import unnamed.FirstRunDialogListener;
import unnamed.FollowCallback;
import unnamed.ImageDialog;
import unnamed.ImageLoaderHelper;
import unnamed.ImageSearchFragment;
import unnamed.LikeSender;
import unnamed.LoadingDialog;
import unnamed.PendingAction;
import unnamed.LoginPromptManager;
import unnamed.MvCollectionFragment;
import unnamed.NoopClickListener;
import unnamed.PageStateController;
import unnamed.PageStatTracker;
import unnamed.PicsLoadedListener;
import unnamed.RefreshCallback;
import unnamed.RefreshClickListener;
import unnamed.RequestCallback2;
import unnamed.RequestTask;
import unnamed.SelOneStarRequest;
import unnamed.StarCheckListener;
import unnamed.StarFollowController;
import unnamed.StarFragmentClickListener;
import unnamed.StarFragmentListener;
import unnamed.StarHandler;
import unnamed.StarHorizontalPanel;
import unnamed.StarInfoCallback;
import unnamed.StarListRequest;
import unnamed.StarPicsCallback;
import unnamed.StarReceiverRunnable;
import unnamed.StarsRequest;
import unnamed.StringUtils;
import unnamed.TabPagerAdapter;
import unnamed.ToastUtils;
import unnamed.UserSession;
import unnamed.ValueListener;

public final class StarFragment extends BaseFragment implements ValueListener, ViewPager.OnPageChangeListener
{
    /**
     * Build.VERSION.SDK holds the API level as a string; below 11 the header is moved with
     * scrollTo, otherwise with setTranslationY.
     */
    private static boolean sdkBelowHoneycomb = Integer.valueOf(Build.VERSION.SDK).intValue() < 11;
    public static String logTag = "StarFragment";
    public static String refreshFocusListAction = "Refresh_FoucusList";

    private PagerSlidingTabStrip tabStrip;  // 标签栏
    private PagerSlidingHeaderView headerView;  // 头部区域
    ChildViewPager contentPager;  // 内容区域
    private TabPagerAdapter pagerAdapter = null;    // 内容适配器
    private int headerMinHeight;    // 折叠头部最小高度
    private int headerMaxHeight;    // 折叠头部最大高度
    /**
     * Set in createViews to headerMinHeight minus headerMaxHeight, so it is zero or negative; e.g.
     * max 400 px and min 100 px give -300, the furthest the header moves up.
     */
    private int maxScrollOffset;    // 折叠头部最大的滚动偏移
    /**
     * Only the scrollTo path, used below API 11, writes this.
     */
    private int headerScrollY;      // 折叠头部的滚动标记
    private int tabBarHeight;       // 标签栏高度
    private int statusBarHeight;    // 状态栏高度
    /**
     * Filled in by buildTabs and passed to the tab adapter as the height available to each page.
     */
    private int contentHeight = 0;  // 内容区域高度

    public StarInfo starInfo;
    public int currentStarId = 0;  // 当前明星id
    /**
     * Set true by refreshFollowStatus just before its fans check, and false by refreshFollowButton
     * before the automatic check; other classes read it through isLoading and change it through
     * resetLoading.
     */
    private boolean loading2;
    public boolean fansSynced = false; // 粉丝是否已经同步
    /**
     * Set when loadStarContent or requestStarInfo starts a request; only setRequestPending clears
     * it.
     */
    private boolean requestPending = false; // 是否有请求未结束
    private List<TabBean> tabBeans = new ArrayList<TabBean>();  // 标签列表
    public LoadingDialog progressDialog = null;    // 进度对话框

    private PageStateController headerHelper;
    public StarHorizontalPanel starListHelper;   // 水平明星列表
    public VPStarPicHelper picHelper;    // 明星图片区域helper
    private View stickyView;           // 固定区域
    private TextView titleText;         // 标题
    private ImageView headLogo;
    private ViewPager picPager;
    public TextView starNameTop;       // 关注两个字（这里是明星名字）
    public LinearLayout followLayout;  // 关注布局
    public IconfontView followIcon;    // 关注按钮图标
    public TextView followText;        // 关注按钮文字
    public LinearLayout menuLayout;    // 菜单布局
    public IconfontView menuIcon;      // 菜单图标

    private CheckRequest2 fansRequest = null;  // 关注请求
    private RequestTask fansTask = null;
    private StarListRequest starPicRequest = null;  // 明星图片请求
    private RequestTask starPicTask = null;
    private SelOneStarRequest starRequest = null;    // 明星请求
    private RequestTask starTask = null;

    private RequestCallback2 starPicCallback = new StarInfoCallback(this);
    private RequestCallback2 starCallback = new FollowCallback(this);
    private RequestCallback2 fansCallback = new CheckCallback(this);
    private View.OnClickListener clickListener = new StarFragmentClickListener(this);
    Handler handler = new StarHandler(this);
    public ImageDialog tipPopup = null;

    /**
     * Takes the star id from the session at creation, so later checks in onStarChanged and
     * refreshStarIfChanged compare against that id.
     */
    public static StarFragment newInstance(String title)
    {
        final StarFragment fragment = new StarFragment();
        fragment.title = title;
        fragment.currentStarId = UserSession.getCurrentUser().getCurrentStarId();
        return fragment;
    }

    private void setTitleAlpha(float f)
    {
        titleText.setAlpha(f);
    }

    /**
     * Clamps a header offset and fades the title to match. With maxOffset -300: scrollOffset -150
     * is above the limit, so alpha is 150/300 = 0.5 and -150 is returned. At -400 the limit is
     * passed, alpha becomes 1 and -300 is returned. At 0, alpha is 0.
     */
    private int computeHeaderOffset(int scrollOffset, int maxOffset)
    {
        int offset = scrollOffset;
        if (scrollOffset > maxOffset)
        {
            setTitleAlpha((float) (-scrollOffset * 1.0 / -maxOffset));
        }
        else
        {
            setTitleAlpha(1);
            offset = maxOffset;
        }
        return offset;
    }

    /**
     * Nothing happens when no user is logged in. The task is created once and reused. Each call
     * builds a new check request from the user's fans id and the given star id.
     */
    private void requestFansList(String starId)
    {
        if (UserSession.isLoggedIn())
        {
            if (fansTask == null)
            {
                fansTask = new RequestTask(fansCallback);
            }
            fansRequest = new CheckRequest2(UserSession.getCurrentUser().getFansid(), starId);
            fansTask.execute(fansRequest);
        }
    }

    /**
     * Acts only before any star record has arrived and after the view exists. It then takes the
     * session's star id and starts a load.
     */
    private void refreshStarIfChanged()
    {
        if (starInfo == null && rootView != null)
        {
            if (starInfo == null || currentStarId != UserSession.getCurrentUser().getCurrentStarId())
            {
                currentStarId = UserSession.getCurrentUser().getCurrentStarId();
                loadStarContent();
            }
        }
    }

    /**
     * The header dimensions must be read here, before buildTabs runs, because buildTabs uses them
     * to size the content pages.
     */
    @Override
    public View createViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.star_fragment, container, false);

        Rect localRect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
        // The top of the visible display frame is the status bar height. buildTabs subtracts it
        // from the content height.
        statusBarHeight = localRect.top;
        headerMinHeight = WoFansApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.body_title_height);
        headerMaxHeight = WoFansApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.star_head_viewpager_height);
        tabBarHeight = WoFansApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.tab_host_height);
        // For example, a 400 px header and a 100 px title bar give -300.
        maxScrollOffset = -headerMaxHeight + headerMinHeight;
        stickyView = rootView.findViewById(R.id.sticky_view);
        starListHelper = new StarHorizontalPanel(getActivity(), (HorizontalListView) rootView.findViewById(R.id.star_list), stickyView);
        titleText = (TextView) rootView.findViewById(R.id.title_star);
        headerView = (PagerSlidingHeaderView) rootView.findViewById(R.id.header);
        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.content_tabs);
        headLogo = (ImageView) rootView.findViewById(R.id.star_head);
        picPager = (ViewPager) rootView.findViewById(R.id.star_viewpager);
        starNameTop = (TextView) rootView.findViewById(R.id.all_guanzhu);
        followLayout = (LinearLayout) rootView.findViewById(R.id.btn_follow);
        followIcon = (IconfontView) rootView.findViewById(R.id.follow_icon);
        followText = (TextView) rootView.findViewById(R.id.label);
        menuLayout = (LinearLayout) rootView.findViewById(R.id.btn_menu);
        menuIcon = (IconfontView) rootView.findViewById(R.id.menu_icon);
        headerHelper = new PageStateController(rootView);
        contentPager = (ChildViewPager) rootView.findViewById(R.id.content_pager);
        setTitleAlpha(0);
        starNameTop.setOnClickListener(clickListener);
        followLayout.setOnClickListener(clickListener);
        menuLayout.setOnClickListener(clickListener);
        starListHelper.followController = new StarFollowController(this);
        headLogo.setOnClickListener(new NoopClickListener(this));
        headerHelper.setReloadListener(new RefreshClickListener(this));
        picHelper = new VPStarPicHelper(this);
        // The receiver is registered on the activity here and unregistered in onDetach, so these
        // two calls have to stay paired.
        picHelper.receiver = new VPStarPicHelper.MyBroadcastReceiver(picHelper);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StarFragment.refreshFocusListAction);
        picHelper.fragment.getActivity().registerReceiver(picHelper.receiver, intentFilter);
        System.out.println("注册了广播");
        // Fetching the followed stars starts as soon as the views exist, and a loading dialog is
        // shown.
        picHelper.loadPics(new RefreshCallback(this));

        return rootView;
    }

    @Override
    public String getTitle()
    {
        return title;
    }

    /**
     * refreshStarIfChanged runs first. If it already took the new id, the comparison below is
     * false, so the star is not loaded a second time.
     */
    public void onStarChanged()
    {
        refreshStarIfChanged();
        if (UserSession.getCurrentUser().getCurrentStarId() != currentStarId)
        {
            currentStarId = UserSession.getCurrentUser().getCurrentStarId();
            loadStarContent();
        }
    }

    /**
     * Does nothing while a star request is pending. Otherwise it takes the session's current star
     * and reloads.
     */
    public void reloadStar()
    {
        if (!requestPending)
        {
            currentStarId = UserSession.getCurrentUser().getCurrentStarId();
            loadStarContent();
        }
    }

    /**
     * Unlike reloadStar, this does not check requestPending. The request is built once, with page
     * 1 and size 10. Later calls only change its starId before running the shared task again, and
     * then show the loading dialog, reusing the previous one.
     */
    public void loadStarContent()
    {
        if (starPicTask == null)
        {
            starPicTask = new RequestTask(starPicCallback);
            starPicRequest = new StarListRequest(currentStarId, 1, 10, true);
        }
        starPicRequest.starId = currentStarId;
        starPicTask.execute(starPicRequest);
        requestPending = true;
        progressDialog = AppUtils.showLoadingDialog(getActivity(), progressDialog);
    }

    // Activity结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    // 创建Fragment视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view-lifetime receiver is registered here, before the base class builds the view,
        // and onDestroyView unregisters it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("topic_no_data");
        getActivity().registerReceiver(topicNoDataReceiver, intentFilter);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        try
        {
            // The exception is logged and swallowed, so a failed unregister still lets
            // super.onDestroyView run.
            getActivity().unregisterReceiver(topicNoDataReceiver);
        }
        catch (Exception e)
        {
            ErrorLogger.logException(e);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach()
    {
        VPStarPicHelper picHelper = this.picHelper;
        // Releases the receiver that createViews registered for the followed-star refresh
        // broadcast.
        picHelper.fragment.getActivity().unregisterReceiver(picHelper.receiver);
        super.onDetach();
    }

    // 恢复Fragment
    @Override
    public void onResume()
    {
        Log.d(logTag, "onResume()");
        // Picks up a star chosen elsewhere while this fragment was hidden.
        refreshStarIfChanged();
        super.onResume();
    }

    // 位置回调
    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels)
    {
    }

    // 标签选中
    @Override
    public void onPageSelected(int position)
    {
        BaseListFragment fragment = (BaseListFragment) pagerAdapter.getItem(position);
        // The selected page loads its data before the tab lookup below, so this happens even when
        // tabBeans has no entry for the position.
        fragment.ensureLoaded();
        if (tabBeans == null || tabBeans.size() <= position)
        {
            return;
        }
        TabBean tabBean = tabBeans.get(position);
        int tabId = tabBean.getTabid();

        // The switch uses the tab's id from the star record, not the page position, because
        // buildTabs may skip ids.
        switch (tabId)
        {
            case 1:
                PageStatTracker.trackPage(getActivity(), "star_dynamic_page");
                break;
            case 2:
                ImageSearchFragment imageFragment = (ImageSearchFragment) pagerAdapter.getItem(position);
                // An image page whose adapter exists but holds no items gets a click on its title
                // view, which starts that view's own handler.
                if (imageFragment.photoAdapter != null && imageFragment.photoAdapter.getCount() <= 0)
                {
                    if (imageFragment.titleText != null)
                    {
                        imageFragment.titleText.performClick();
                    }
                }
                PageStatTracker.trackPage(getActivity(), "star_picture_page");
                break;
            case 3:
                MvCollectionFragment mvFragment = (MvCollectionFragment) pagerAdapter.getItem(position);
                if (mvFragment.adapter != null && mvFragment.adapter.getCount() <= 0)
                {
                    if (mvFragment.titleView != null)
                    {
                        mvFragment.titleView.performClick();
                    }
                }
                PageStatTracker.trackPage(getActivity(), "star_video_page");
                break;
            case 4:
            	// The flag defaults to true, so the tip appears the first time the topic tab
            	// opens. It also appears after a "topic_no_data" broadcast has set
            	// topicDataReceived.
            	SharedPreferences sp = getActivity().getSharedPreferences("isfirstrun", Context.MODE_PRIVATE);
            	boolean isFirstInTopic = sp.getBoolean("first_in_topic", true);
            	if(isFirstInTopic || topicDataReceived)
            		showTipPopup();
            	PageStatTracker.trackPage(getActivity(), "star_quanzi_page");
            	break;
            case 5:
                PageStatTracker.trackPage(getActivity(), "star_goods_page");
                break;
            case 6:
                PageStatTracker.trackPage(getActivity(), "star_fans_page");
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0)
    {

    }

    @Override
    public void onItemSelected(int position)
    {
    }


    @Override
    public void onScroll(int paramInt1, int paramInt2)
    {
        // maxOffset is how far the header is now pushed up. Work is skipped only when the header
        // is fully collapsed (maxOffset equals -maxScrollOffset) and the page has scrolled past
        // it.
        final int maxOffset = (int) -headerView.getTranslationY();
        if ((paramInt1 <= maxOffset) || (maxOffset != -maxScrollOffset))
        {
            // paramInt2 is the position of the reporting page. Only the visible page may move the
            // header.
            if (contentPager.getCurrentItem() == paramInt2)
            {
                int offset;
                if (sdkBelowHoneycomb)
                {
                    // Both the offset and headerScrollY are stored positive, because scrollTo
                    // moves content the opposite way to setTranslationY.
                    headerScrollY = -computeHeaderOffset(-paramInt1, maxScrollOffset);
                    headerView.scrollTo(0, headerScrollY);
                    headerView.postInvalidate();
                }
                else
                {
                    headerView.setTranslationY(computeHeaderOffset(-paramInt1, maxScrollOffset));
                    // Every page except the visible one gets the new header offset through
                    // onItemSelected, so switching tabs does not show a header at a different
                    // height.
                    for (int i = 0; i < pagerAdapter.getCount(); i++)
                    {
                        if (i != contentPager.getCurrentItem())
                        {
                            ValueListener valueListener = (ValueListener) pagerAdapter.getItem(i);
                            if (sdkBelowHoneycomb)
                            {
                                offset = headerView.getHeight() - headerScrollY;
                                valueListener.onItemSelected(offset);
                                headerView.postInvalidate();
                            }
                            else
                            {
                                offset = (int) -headerView.getTranslationY();
                                valueListener.onItemSelected(offset);
                            }
                        }
                    }

                }
            }
        }
    }

    // 刷新关注按钮
    public void refreshFollowButton()
    {
        // A guanzhu of 0 means not followed. Any other value shows the followed state and also
        // starts a check of the fan relation.
        if (starInfo.getGuanzhu() == 0)
        {
            // 未关注
            followIcon.setText(WoFansApplication.getInstance().getResources().getString(R.string.iconfont_follow));
            followText.setText(WoFansApplication.getInstance().getResources().getString(R.string.guanzhu));
        }
        else
        {
            // 已关注
            followIcon.setText(WoFansApplication.getInstance().getResources().getString(R.string.iconfont_check));
            followText.setText(WoFansApplication.getInstance().getResources().getString(R.string.guanzhued));
            loading2 = false;
            requestFansList(starInfo.getStarid());
        }
    }

    // 刷新标签栏
    public void buildTabs()
    {
        // Any pending retry is dropped first, so at most one message 1000 waits in the handler.
        handler.removeMessages(1000);
        // maxScrollOffset is negative, so the collapsible range is added. With a 1200 px root,
        // -300 offset, 80 px tab bar and 50 px status bar, this gives 1200 + 300 - 80 - 50 = 1370.
        contentHeight = rootView.getHeight() - maxScrollOffset - tabBarHeight - statusBarHeight;
        // Before layout the root height is 0. Building is then put off by sending message 1000 to
        // the handler after 100 ms.
        if (rootView.getHeight() <= 0 || contentHeight <= 0)
        {
            handler.sendEmptyMessageDelayed(1000, 100);
            return;
        }
        // If tabs were built before, this is a rebuild, and every new tab is flagged to refresh
        // its content.
        boolean needResetTab = tabBeans.size() > 0;
        contentPager.setCurrentItem(0);
        tabBeans.clear();
        String tabIds[] = {};
        String tabNames[] = {};
        if (starInfo.getHastabs() != null)
        {
            tabIds = starInfo.getHastabs().split(",");
        }
        if (starInfo.getTabnames() != null)
        {
            tabNames = starInfo.getTabnames().split(",");
            ErrorLogger.logInfo(logTag, "tabnames " + tabNames.toString());
        }
        // Names pair with ids by index. For hastabs "1,3,x,9" and tabnames "A", tab 1 is "A" and
        // tab 3 gets the default; "x" fails to parse and 9 is not a known id, so both are skipped.
        for (int i = 0; i < tabIds.length; i++)
        {
            TabBean tabBean;
            String name = "";
            if (tabNames.length > i)
            {
                name = tabNames[i];
            }
            int tabId = 0;
            try
            {
                tabId = Integer.parseInt(tabIds[i]);
            }
            catch (NumberFormatException e)
            {
                continue;
            }
            switch (tabId)
            {
                case 1:
                    if (StringUtils.isBlank(name))
                    {
                        name = "动态";
                    }
                    break;
                case 2:
                    if (StringUtils.isBlank(name))
                    {
                        name = "图集";
                    }
                    break;
                case 4:
                    if (StringUtils.isBlank(name))
                    {
                        name = "饭盟";
                    }
                    break;
                case 5:
                    if (StringUtils.isBlank(name))
                    {
                        name = "周边";
                    }
                    break;
                case 3:
                    if (StringUtils.isBlank(name))
                    {
                        name = "视频";
                    }
                    break;
                case 6:
                    if (StringUtils.isBlank(name))
                    {
                        name = "粉丝";
                    }
                    break;
                default:
                    continue;
            }
            tabBean = new TabBean();
            tabBean.setStarid(currentStarId);
            tabBean.setStarname(starInfo.getStarname());
            tabBean.setTabid(tabId);
            tabBean.setTabName(name);
            tabBean.setNeedRefresh(needResetTab);
            tabBeans.add(tabBean);
        }
        // Resets the header to fully open. computeHeaderOffset(0, negative limit) returns 0 and
        // hides the title.
        headerView.setTranslationY(computeHeaderOffset(0, maxScrollOffset));
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabBeans, this, contentHeight);
        contentPager.setAdapter(pagerAdapter);
        // Keeping every tab as an offscreen page holds all tab fragments alive, so onScroll can
        // reach each one through the adapter.
        contentPager.setOffscreenPageLimit(tabBeans.size());
        contentPager.setCurrentItem(0);
        tabStrip.setViewPager(contentPager);
        // Registering here makes onPageSelected run on tab changes, after the strip is bound to
        // the pager.
        tabStrip.setOnPageChangeListener(this);
    }

    /**
     * When logged in, a synced user gets a direct fans check; otherwise the star id goes to
     * LikeSender with this fragment as the listener. When logged out, a Check action is queued
     * with a listener before the login dialog opens.
     */
    public void refreshFollowStatus()
    {
        if (UserSession.isLoggedIn())
        {
            if (fansSynced)
            {
                loading2 = true;
                requestFansList(starInfo.getStarid());
            }
            else
            {
                LikeSender.getInstance().setListener(new StarFragmentListener(this));
                LikeSender.getInstance().send(currentStarId);
            }
        }
        else
        {
            LoginPromptManager.getInstance().requestLogin(new StarCheckListener(this), PendingAction.Check);
            LoginPromptManager.getInstance().showLoginDialog(getActivity());
        }
    }

    public void refreshStarList()
    {
        if (starListHelper != null)
        {
            starListHelper.hidePanels();
        }
    }

    /**
     * Only messages from the visible page are shown as a toast.
     */
    @Override
    public void onValueChanged(String message, boolean isAddition, int position)
    {
        if (position == contentPager.getCurrentItem())
        {
            ToastUtils.show(getActivity(), message, false);
        }
    }

    // 更新关注状态
    public void updateFollowState(int isAttention)
    {
        if (starInfo != null && starInfo.getGuanzhu() != isAttention)
        {
            starInfo.setGuanzhu(isAttention);
            refreshFollowButton();
        }
    }

    // 更新明星信息
    public void setStarInfo(StarInfo info)
    {
        // A null record is ignored, and the current page stays as it was.
        if (info == null)
        {
            return;
        }
        headerHelper.hide();
        // The session is updated before starInfo is replaced. refreshFollowButton,
        // updateHeadOrPager and buildTabs all read starInfo, so the assignment has to come before
        // them.
        currentStarId = Integer.parseInt(info.getStarid());
        UserSession.getCurrentUser().setCurrentStarId(currentStarId);
        UserSession.getCurrentUser().setCurrentStarName(info.getStarname());
        starInfo = info;
        if (starInfo != null)
        {
            try
            {
                // Any exception while parsing the id or saving preferences is ignored, so the view
                // updates below still run.
                UserSession.getCurrentUser().setCurrentStarId(Integer.parseInt(starInfo.getStarid()));
                UserSession.saveToPrefs(getActivity());
            }
            catch (Exception e)
            {
            }
            // A newly shown star has not been synced, so refreshFollowStatus takes the LikeSender
            // path first.
            fansSynced = false;
            refreshFollowButton();
            starNameTop.setText(starInfo.getStarname());
            titleText.setText(starInfo.getStarname());
            picHelper.updateHeadOrPager();
            buildTabs();
        }
    }


	/**
	 * Skipped while any star request is pending. The task and request are made once, and later
	 * calls only swap in the new star id.
	 */
	public void requestStarInfo(String starId)
	{
		if (!requestPending)
		{
			if (starTask == null)
			{
				starTask = new RequestTask(starCallback);
				starRequest = new SelOneStarRequest(starId);
			}
			starRequest.starId = starId;
			starTask.execute(starRequest);
			requestPending = true;
		}
	}

	/**
	 * These static accessors let helper classes outside the fragment read and write its private
	 * state.
	 */
	public static void setRequestPending(StarFragment fragment, boolean pending)
	{
		fragment.requestPending = pending;
	}

	public static PageStateController getHeaderHelper(StarFragment fragment)
	{
		return fragment.headerHelper;
	}

	public static ImageView getHeadLogo(StarFragment fragment)
	{
		return fragment.headLogo;
	}

	public static ViewPager getPicPager(StarFragment fragment)
	{
		return fragment.picPager;
	}

	public static StarListRequest getStarPicRequest(StarFragment fragment)
	{
		return fragment.starPicRequest;
	}

	public static boolean isLoading(StarFragment fragment)
	{
		return fragment.loading2;
	}

	public static void resetLoading(StarFragment fragment, boolean loading)
	{
		fragment.loading2 = loading;
	}

    private BroadcastReceiver topicNoDataReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if(intent.getAction().equals("topic_no_data"))
			{
				topicDataReceived = true;
				// This compares the page position with 4, not the tab id that onPageSelected
				// checks.
				if(4 == contentPager.getCurrentItem())
				{
					showTipPopup();
				}
			}
		}
	};
	
	/**
	 * Set by the "topic_no_data" broadcast, and cleared each time the tip is shown.
	 */
	boolean topicDataReceived = false;
	/**
	 * Any tip already open is dismissed and dropped before a new dialog is made, so only one
	 * exists at a time.
	 */
	public void showTipPopup()
	{
		if(tipPopup != null)
		{
			if(tipPopup.isShowing())
				tipPopup.dismiss();
			tipPopup = null;
		}
		topicDataReceived = false;
		tipPopup = new ImageDialog(getActivity());
		tipPopup.setClickListener(new FirstRunDialogListener(this));
		
		int topMargin = WoFansApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.starpage_topmargin);
		int naviHieght = WoFansApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.indicator_height);
		int bottomMargin = WoFansApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.indicator_bottom_margin);
		// The image's vertical offset is the page's top margin plus the indicator height, minus
		// the indicator's bottom margin, all in pixels.
		tipPopup.showBottomImage(R.drawable.ic_sure, 0, topMargin+naviHieght-bottomMargin);
		tipPopup.show();
	}

    // 明星图片区域辅助类
    public static final class VPStarPicHelper
    {
        public List<StarInfo> starInfos;// 收藏明星
        public PicsLoadedListener listener;// 刷新回调
        MyBroadcastReceiver receiver;
        public final StarFragment fragment;          // 所属的Fragment
        public int currentIndex;
        private StarsRequest picRequest;   // 收藏明星请求
        private RequestTask picTask;
        private RequestCallback2 picCallback;

        /**
         * Only the fragment creates this helper, in createViews, and registers its receiver there.
         */
        private VPStarPicHelper(StarFragment starFragment)
        {
            this.fragment = starFragment;
            currentIndex = 0;
            picRequest = null;
            picTask = null;
            picCallback = new StarPicsCallback(this);
        }

        /**
         * For a star that is not followed, the single head image is shown: first the default
         * drawable, then the loaded image. For a followed star, the pager is shown at that star's
         * index in starInfos. If the list is null or lacks the star, neither view changes.
         */
        public void updateHeadOrPager()
        {
        	if(fragment.starInfo.getGuanzhu() == 0)
        	{
    			fragment.headLogo.setVisibility(View.VISIBLE);
    			fragment.picPager.setVisibility(View.GONE);
    			String headlogob = fragment.starInfo.getHeadlogob();
    			fragment.headLogo.setImageResource(R.drawable.def_head);
    			ImageLoaderHelper.getInstance().display(fragment.headLogo, headlogob);
        	}
        	else
        	{
        		if(starInfos != null)
        		{
        			int star_count = starInfos.size();
            		String currentStarId = fragment.starInfo.getStarid();
            		for(int i=0; i<star_count; i++)
            		{
            			String starid = starInfos.get(i).getStarid();
            			if(currentStarId.equals(starid))
            			{
            				fragment.headLogo.setVisibility(View.GONE);
            				fragment.picPager.setVisibility(View.VISIBLE);
            				fragment.picPager.setCurrentItem(i);
            				break;
            			}
            		}
        		}
        	}
        }

        // 加载明星头像列表
        public void loadPics(PicsLoadedListener listener)
        {
            // The listener is saved here for use after loading. The task is reused, but a new
            // request asks for up to 1000 followed stars, starting at page 1, for the user's fans
            // id.
            this.listener = listener;
            if (picTask == null)
            {
                picTask = new RequestTask(picCallback);
            }
            picRequest = new StarsRequest(UserSession.getCurrentUser().getFansid(), 1000, 1);
            picTask.execute(picRequest);
            StarFragment fragment = this.fragment;
            fragment.progressDialog = AppUtils.showLoadingDialog(fragment.getContext(), fragment.progressDialog);
        }

        // 关注列表刷新广播
        public static class MyBroadcastReceiver extends BroadcastReceiver
        {
            public final VPStarPicHelper helper;

            public MyBroadcastReceiver(VPStarPicHelper helper)
            {
                this.helper = helper;
            }

            @Override
            public void onReceive(Context paramContext, Intent paramIntent)
            {
                // Work is put off by posting a runnable on the fragment's handler 500 ms later,
                // instead of running it inside onReceive.
                if (paramIntent.getAction().equals(StarFragment.refreshFocusListAction))
                {
                    StarReceiverRunnable runnable = new StarReceiverRunnable(this);
                    helper.fragment.handler.postDelayed(runnable, 500L);
                }
            }
        }
    }
}
