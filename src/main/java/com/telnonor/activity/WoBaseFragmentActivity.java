/*
 * Base activity for screens that host fragments. onCreate removes the window title, locks portrait
 * orientation, registers the activity with ActivityCollector and stores itself in context.
 * Subclasses then set their content and call initViews to bind the shared top-bar views. onResume
 * and onPause report page start and end to PageStatTracker under the name AppUtils derives from
 * context, so context must already be set by onCreate. Every start and finish plays the same
 * activity_in/activity_out transition.
 */
package com.telnonor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonor.R;

import unnamed.ActivityCollector;
import unnamed.AppUtils;
import unnamed.FragmentCloseClickListener;
import unnamed.PageStatTracker;

public class WoBaseFragmentActivity extends FragmentActivity {

	/**
	 * 标题控件
	 */
	private TextView titleText;
	/**
	 * 返回键布局
	 */
	protected LinearLayout backLayout;
	/**
	 * 标题布局
	 */
	protected LinearLayout titleLayout;
	/**
	 * 右侧文本
	 */
	protected TextView rightText;
	/**
	 * 右侧布局
	 */
	private LinearLayout rightLayout;
	/**
	 * 分享按钮布局
	 */
	private LinearLayout shareLayout;
	/**
	 * 菜单按钮布局
	 */
	private LinearLayout menuLayout;
	/**
	 * 菜单文本
	 */
	private TextView menuText;
	
	/**
	 * 页面Context
	 */
	public Context context;
	
	/**
	 * 隐藏多余的视图
	 */
	public final void hideExtraViews() {
		// Requires initViews to have found all five views in the current layout; any of them being
		// null here throws NullPointerException.
		menuLayout.setVisibility(View.GONE);
		rightLayout.setVisibility(View.GONE);
		shareLayout.setVisibility(View.GONE);
		menuText.setVisibility(View.GONE);
		rightText.setVisibility(View.GONE);
	}

	/**
	 * 设置标题文本
	 * 
	 * @param title
	 *            标题
	 */
	public final void setTitleText(final String title) {
		// titleText stays null until initViews runs, or if the layout has no title_text; in that
		// case the call is silently ignored.
		if (titleText != null) {
			titleText.setText(title);
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Android applies overridePendingTransition only when it is called right after finish or
		// startActivity, so it must stay directly after the super call.
		overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
	}

	/**
	 * 初始化页面控件
	 */
	public final void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.back_l);
		titleLayout = (LinearLayout) findViewById(R.id.title_l);
		titleText = (TextView) findViewById(R.id.title_text);
		rightLayout = (LinearLayout) findViewById(R.id.addcontents_right_button_l);
		shareLayout = (LinearLayout) findViewById(R.id.share_l);
		menuLayout = (LinearLayout) findViewById(R.id.menu_l);
		menuText = (TextView) findViewById(R.id.addcontents_top_text);
		rightText = (TextView) findViewById(R.id.addcontents_right_button_test);
		if(backLayout != null){
			// Only the back layout gets a listener here, and it is given this activity; the other
			// views just have their visibility controlled.
			backLayout.setOnClickListener(new FragmentCloseClickListener(this));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before any content view is set, so subclasses must
		// call setContentView only after super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		ActivityCollector.addActivity(this);
		context = this;
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ends the page before pausing the tracker; the page name comes from context, which is
		// assigned in onCreate.
		PageStatTracker.onPageEnd(AppUtils.getPageName(context));
		PageStatTracker.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PageStatTracker.onPageStart(AppUtils.getPageName(context));
		PageStatTracker.onResume(this);
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
	}

}
