/*
 * Lets the user build a list of chosen stars across four tab fragments and submit it. The picks
 * live in one StarCircleAdapter, shown in a horizontal strip. addStar and removeStar change the
 * adapter, tell the current tab which star id changed and set hasChanged. When that flag is set,
 * the back key and confirmExit ask before leaving. onCreate requests the user's star data and
 * registers a network listener, and onDestroy removes that listener. Tab lookups use
 * viewPager.getCurrentItem() as an index into tabFragments, so initTabs must have filled that list
 * first.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.wo.hlz.view.HorizontalListView;
import cn.com.wo.http.result.GetStarListResult;

import com.telnonor.control.PagerSlidingTabStrip;
import com.lenovocw.common.apn.NetworkChangedReceiver;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceInfo2;
import unnamed.AppUtils;
import unnamed.BaseStarFragment;
import unnamed.EmptyClickListener2;
import unnamed.HttpCallback;
import unnamed.ImageDialog;
import unnamed.NetworkListener;
import unnamed.LoadingDialog;
import unnamed.RequestExecutor;
import unnamed.SelStarsRequest;
import unnamed.SelectStarCallback;
import unnamed.SelectStarClickListener2;
import unnamed.SelectStarDialogCallback;
import unnamed.SelectStarNextClickListener;
import unnamed.SelectStarRefreshClickListener;
import unnamed.SelectStarTitleCallback;
import unnamed.StarCircleAdapter;
import unnamed.StarGridFragment;
import unnamed.StarItemPositionCallback;
import unnamed.StarListCallback2;
import unnamed.StarPageChangeListener2;
import unnamed.StarSearchScrollListener;
import unnamed.RecommendTabListener;
import unnamed.MaleTabListener;
import unnamed.FemaleTabListener;
import unnamed.ComboTabListener;
import unnamed.StarsRequest;
import unnamed.BaseTabFragment;
import unnamed.TabPagerAdapter2;
import unnamed.ToastUtils;
import unnamed.UserSession;
import unnamed.CustomDialog;

public class SelectStarActivity extends WoBaseFragmentActivity {
    private LinearLayout bottomBar;
    private CustomDialog confirmDialog;
    private TabPagerAdapter2 pagerAdapter;
    private ViewPager viewPager;
    /**
     * Set by addStar, removeStar and a cancelled result from request 1000; confirmExit finishes at
     * once while it is false.
     */
    private boolean hasChanged = false;
    public StarCircleAdapter starAdapter = null;
    private PagerSlidingTabStrip pagerTabStrip = null;
    /**
     * Index order (recommend 0, male 1, female 2, combo 3) must match the ViewPager pages, because
     * every fragment lookup indexes this list with getCurrentItem().
     */
    private List<BaseTabFragment> tabFragments = new ArrayList();
    public LoadingDialog loadingDialog = null;
    /**
     * The fans request and submit request each stay null until first use; they are then created
     * once and reused on later calls.
     */
    private StarsRequest fansRequest = null;
    private RequestExecutor fansTask = null;
    private SelStarsRequest submitRequest = null;
    private RequestExecutor submitTask = null;
    private HttpCallback submitCallback = new SelectStarCallback(this);
    private HttpCallback fansCallback = new StarListCallback2(this);
    /**
     * Read and written only through the static getLastStarId/setLastStarId accessors below.
     */
    private long lastStarId = 0;
    public HorizontalListView starListView = null;
    private NetworkListener networkListener = new StarSearchScrollListener(this);
    public ImageDialog popupDialog = null;
    public StarGridFragment recommendTab = null;
    public StarGridFragment maleTab = null;
    public StarGridFragment femaleTab = null;
    public StarGridFragment comboTab = null;
    private ViewPager.OnPageChangeListener pageChangeListener = new StarPageChangeListener2(this);

    /**
     * These static accessors take the activity as a parameter so code holding a reference to it
     * can reach its private state.
     */
    public static LoadingDialog getLoadingDialog(SelectStarActivity activity) {
        return activity.loadingDialog;
    }

    public static StarCircleAdapter getStarAdapter(SelectStarActivity activity) {
        return activity.starAdapter;
    }

    public static HorizontalListView getStarListView(SelectStarActivity activity) {
        return activity.starListView;
    }

    public static long getLastStarId(SelectStarActivity activity) {
        return activity.lastStarId;
    }

    public static void setLastStarId(SelectStarActivity activity, long time) {
        activity.lastStarId = time;
    }

    /**
     * Casts the tab at tabIndex to BaseStarFragment and hands it the whole current selection;
     * tabIndex outside the filled list throws IndexOutOfBoundsException.
     */
    public final void refreshTab(int tabIndex) {
        ((BaseStarFragment) this.tabFragments.get(tabIndex)).addStars(this.starAdapter.getItems());
    }

    /**
     * Compares the user's current star id with each selected star's id, parsed as an int. For
     * example, current id 12 and selected ids "5","12" return true on the second item. With null
     * items or no match it returns false, and a non-numeric id throws NumberFormatException.
     */
    public final boolean isCurrentStarSelected() {
        int starId = UserSession.getCurrentUser().getCurrentStarId();
        List<?> stars = this.starAdapter.getItems();
        if (stars != null) {
            for (int i = 0; i < stars.size(); i++) {
                int id = Integer.parseInt(((GetStarListResult.StarInfo) stars.get(i)).getStarid());
                if (id == starId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds the star to the shared selection, then passes its id to the tab fragment now on screen.
     */
    public final void addStar(GetStarListResult.StarInfo star) {
        this.hasChanged = true;
        this.starAdapter.addStar(star);
        ((BaseStarFragment) this.tabFragments.get(this.viewPager.getCurrentItem())).showMoreError(star.getStarid());
        // The strip is shown only while the adapter holds at least one star and is hidden
        // otherwise.
        if (this.starAdapter.getCount() > 0) {
            this.starListView.setVisibility(View.VISIBLE);
        } else {
            this.starListView.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of addStar; removing the last star leaves count 0, so the strip is hidden.
     */
    public final void removeStar(GetStarListResult.StarInfo star) {
        this.hasChanged = true;
        this.starAdapter.removeStar(star);
        ((BaseStarFragment) this.tabFragments.get(this.viewPager.getCurrentItem())).showFirstPageError(star.getStarid());
        if (this.starAdapter.getCount() > 0) {
            this.starListView.setVisibility(View.VISIBLE);
        } else {
            this.starListView.setVisibility(View.GONE);
        }
    }

    /**
     * The request is built once with the user's fans id and the fixed arguments 1000 and 1;
     * repeated calls re-execute that same object. The loading dialog is shown after the request is
     * dispatched, and the returned dialog is kept for onDestroy.
     */
    public final void requestFansData() {
        if (this.fansTask == null) {
            this.fansTask = new RequestExecutor(this.fansCallback);
            this.fansRequest = new StarsRequest(UserSession.getCurrentUser().getFansid(), 1000, 1);
        }
        this.fansTask.execute(this.fansRequest);
        this.loadingDialog = AppUtils.showLoadingDialog(this, this.loadingDialog);
    }

    /**
     * Joins the selected ids as a comma list and submits it. With nothing selected, it only shows
     * a toast and sends nothing.
     */
    public final void submitSelectedStars() {
        String str = "";
        List<?> starList = this.starAdapter.getItems();
        if (starList == null || starList.size() == 0) {
            ToastUtils.show(this, this.context.getResources().getString(R.string.select_star_at_least), false);
            return;
        }
        // Each id is followed by a comma: ids "3" and "7" give "3,7,".
        for (int i = 0; i < starList.size(); i++) {
            str = str + ((GetStarListResult.StarInfo) starList.get(i)).getStarid() + ",";
        }
        // Drop the trailing comma
        String starsId = str.substring(0, str.length() - 1);
        // The submit request is built once with the device IMEI and an empty string; starsId is
        // then overwritten on every submit.
        if (this.submitTask == null) {
            this.submitTask = new RequestExecutor(this.submitCallback);
            this.submitRequest = new SelStarsRequest(DeviceInfo2.getImei(), "");
        }
        this.submitRequest.starsId = starsId;
        // fansId is written only while logged in; otherwise the request keeps whatever fansId it
        // already holds.
        if (UserSession.isLoggedIn()) {
            this.submitRequest.fansId = UserSession.getCurrentUser().getFansid();
        }
        this.submitTask.execute(this.submitRequest);
        this.loadingDialog = AppUtils.showLoadingDialog(this, this.loadingDialog);
    }

    /**
     * Rebuilds the tab list. Each fragment is created with its title and index on first call and
     * refreshed on later calls, and a fresh pager adapter is built each time.
     */
    public final void initTabs() {
        this.tabFragments.clear();
        if (this.recommendTab == null) {
            this.recommendTab = StarGridFragment.newInstance("推荐", 0);
            this.recommendTab.setSelectionListener(new RecommendTabListener(this));
        } else {
            this.recommendTab.refresh();
        }
        if (this.maleTab == null) {
            this.maleTab = StarGridFragment.newInstance("男", 1);
            this.maleTab.setSelectionListener(new MaleTabListener(this));
        } else {
            this.maleTab.refresh();
        }
        if (this.femaleTab == null) {
            this.femaleTab = StarGridFragment.newInstance("女", 2);
            this.femaleTab.setSelectionListener(new FemaleTabListener(this));
        } else {
            this.femaleTab.refresh();
        }
        if (this.comboTab == null) {
            this.comboTab = StarGridFragment.newInstance("组合", 3);
            this.comboTab.setSelectionListener(new ComboTabListener(this));
        } else {
            this.comboTab.refresh();
        }
        // The add order fixes the page indexes and matches the index passed to newInstance.
        this.tabFragments.add(this.recommendTab);
        this.tabFragments.add(this.maleTab);
        this.tabFragments.add(this.femaleTab);
        this.tabFragments.add(this.comboTab);
        this.pagerAdapter = new TabPagerAdapter2(getSupportFragmentManager(), this.tabFragments);
        this.viewPager.setAdapter(this.pagerAdapter);
        // The pager gets its adapter before the tab strip is bound to it and given the page
        // listener.
        this.pagerTabStrip.setViewPager(this.viewPager);
        this.pagerTabStrip.setOnPageChangeListener(this.pageChangeListener);
    }

    public final void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
    }

    /**
     * Without changes it finishes at once. Otherwise it builds a new submit/cancel dialog asking
     * whether to follow the checked stars, and the dialog's listener decides what happens next.
     */
    public final void confirmExit() {
        if (!this.hasChanged) {
            finish();
            return;
        }
        this.confirmDialog = new CustomDialog(this.context);
        this.confirmDialog.setConfirmText("提交");
        this.confirmDialog.setCancelText("取消");
        this.confirmDialog.setBodyText("关注已勾选的明星？");
        this.confirmDialog.setCancelable(true);
        this.confirmDialog.setOnActionListener(new SelectStarTitleCallback(this));
        this.confirmDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a cancelled result for request code 1000 reloads the selection from the current
        // user's stored select list. It marks the screen changed and pushes the list to the
        // visible tab.
        if (requestCode == 1000 && resultCode == RESULT_CANCELED) {
            this.hasChanged = true;
            this.starAdapter.setItems(UserSession.getCurrentUser().getSelectList());
            refreshTab(this.viewPager.getCurrentItem());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; back is consumed and routed through confirmExit, other keys
        // go to the base class.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        confirmExit();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sf_activity_select_star);
        // initViews must run before titleLayout, rightText and backLayout are used below, as those
        // inherited views are touched right after.
        initViews();
        setTitleText("选择喜欢的明星");
        hideExtraViews();
        this.titleLayout.setVisibility(View.GONE);
        this.rightText.setVisibility(View.VISIBLE);
        this.pagerTabStrip = (PagerSlidingTabStrip) findViewById(R.id.title_strip);
        this.pagerTabStrip.setNeedIndicator(true);
        this.viewPager = (ViewPager) findViewById(R.id.star_pager);
        this.starListView = (HorizontalListView) findViewById(R.id.star_list_view);
        this.bottomBar = (LinearLayout) findViewById(R.id.sf_bottom_bar);
        // The adapter starts with null items; isCurrentStarSelected and submitSelectedStars both
        // handle a null item list.
        this.starAdapter = new StarCircleAdapter(this, null);
        this.starListView.setAdapter(this.starAdapter);
        this.starListView.setOnItemClickListener(new StarItemPositionCallback(this));
        this.rightText.setOnClickListener(new SelectStarClickListener2(this));
        this.bottomBar.setOnClickListener(new SelectStarNextClickListener(this));
        // The back control is active only when the user already has a current star (id other than
        // -1). Otherwise it is INVISIBLE, keeping its layout space, with a different listener
        // attached.
        if (UserSession.getCurrentUser().getCurrentStarId() != -1) {
            this.backLayout.setVisibility(View.VISIBLE);
            this.backLayout.setOnClickListener(new SelectStarRefreshClickListener(this));
        } else {
            this.backLayout.setVisibility(View.INVISIBLE);
            this.backLayout.setOnClickListener(new EmptyClickListener2(this));
        }
        // Runs after the adapter exists, so the request callback can fill it.
        requestFansData();
        SharedPreferences sps = getSharedPreferences("isfirstrun", MODE_PRIVATE);
        // The tip dialog appears whenever "first_in_select" is true or absent; this activity never
        // writes that flag.
        if (sps.getBoolean("first_in_select", true)) {
            // Any earlier tip dialog is dismissed and dropped before a new one replaces it.
            if (this.popupDialog != null) {
                if (this.popupDialog.isShowing()) {
                    this.popupDialog.dismiss();
                }
                this.popupDialog = null;
            }
            this.popupDialog = new ImageDialog(this.context);
            this.popupDialog.setClickListener(new SelectStarDialogCallback(this));
            this.popupDialog.showBottomImage(R.drawable.sf_tip_select_star, 0, 0);
            this.popupDialog.show();
        }
        // Registered here and removed in onDestroy, so the singleton receiver does not keep
        // calling a destroyed activity.
        NetworkChangedReceiver.getInstance().addListener(this.networkListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The loading dialog from requestFansData or submitSelectedStars is dismissed if still
        // showing and the reference cleared before the activity goes away.
        if (this.loadingDialog != null) {
            if (this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
            this.loadingDialog = null;
        }
        NetworkChangedReceiver.getInstance().removeListener(this.networkListener);
        super.onDestroy();
    }
}
