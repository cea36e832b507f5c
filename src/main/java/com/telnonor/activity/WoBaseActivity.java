/*
 * The base activity for the screens here. onCreate removes the title bar, locks portrait,
 * registers with ActivityCollector and sets mContext. initTop binds the shared top bar and wires
 * the back, close and share listeners. Subclasses call it after setContentView and before setTitle
 * or setRightButtonGone, which use those fields. Every start and finish uses the same pair of
 * transition animations. Resume and pause report page start and end to PageStatTracker under the
 * same page name. The destroy helpers unhook drawable callbacks from views and can recycle their
 * bitmaps.
 */
package com.telnonor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonor.control.IconfontView;

import java.util.ArrayList;

import unnamed.ActivityCollector;
import unnamed.AppUtils;
import unnamed.BackClickListener;
import unnamed.CloseClickListener2;
import unnamed.LoadingDialog;
import unnamed.PageStatTracker;
import unnamed.ShareDialogClickListener;

public class WoBaseActivity extends Activity {

	/**
	 * 布局的顶部部分
	 */
	public TextView titleText;// 页面标题
	protected LinearLayout leftButtonGroup;// 左侧按钮组
	protected LinearLayout rightButtonGroup;// 右侧按钮组
	protected LinearLayout rightTextGroup;// 右侧按钮组
	protected IconfontView leftIcon;// 返回按钮或者关闭按钮
	protected IconfontView rightIcon;// 操作按钮
	public LinearLayout backButton;// 返回按钮
	private LinearLayout firstGroup;// 第一层按钮组
	protected LinearLayout topGroup;// 顶部包含按钮组
	public TextView rightText;// 右侧文字
	private TextView secondText;// 右二侧文字
	public Context mContext;// 上下文
	/**
	 * Subclasses use this flag to gate paged loading; VideosDetailActivity sets it when it sends
	 * the next page.
	 */
	public boolean isLoading = false;
	public boolean isNetWorkAvailable = true;// 网络是否可用
	public View view;
	public View[] view2;
	/**
	 * A shared slot for the loading dialog, which subclasses fill, such as the one shown after an
	 * address save.
	 */
	public LoadingDialog progressDialog = null;


	/**
	 * The empty bodies here and in the other dialog hooks mean any subclass that needs them
	 * overrides them.
	 */
	public void closeProgressDlg()
	{
		
	}

	/**
	 * 销毁当前传递的View的背景Drawable对象
	 * 
	 * @param view
	 * @param isRecycle
	 */
	public void destroyBackground(View view, boolean isRecycle)
	{
		if (view != null)
		{
			/* 释放掉View里设置的背景 */
			BitmapDrawable bg = (BitmapDrawable) view.getBackground();
			if (bg != null)
			{
				// Clearing the callback drops the drawable's reference to the view it was drawing
				// for.
				bg.setCallback(null);

				if (isRecycle)
				{
					// A recycled bitmap can no longer be drawn, so the view must not be shown
					// again with this background.
					bg.getBitmap().recycle();
				}
			}
		}
	}

	/**
	 * 销毁当前传递省下来的Drawable对象
	 * 
	 * @param drawable
	 * @param isRecycle
	 */
	public void destroyDrawable(BitmapDrawable drawable, boolean isRecycle)
	{
		if (drawable != null)
		{
			drawable.setCallback(null);
			if (isRecycle)
			{
				drawable.getBitmap().recycle();
			}
		}
	}

	/**
	 * 销毁当前传递省下来的Drawable对象
	 * 
	 * @param drawable
	 */
	public void destroyDrawable(Drawable drawable)
	{
		if (drawable != null)
		{
			drawable.setCallback(null);
		}
	}

	/**
	 * 销毁当前传递的ListView的item background drawable
	 * 
	 * @param listView
	 */
	public void destroyLevelListView(View listView)
	{
		if (listView != null)
		{
			destroyDrawable(listView.getBackground());
		}
	}

	/**
	 * 释放当前I界面和drawable上的背景，以便垃圾回收机制可以释放
	 */
	public void destroyView(View view)
	{
		if (view != null)
		{
			Drawable bg = view.getBackground();
			destroyDrawable(bg);
		}
	}

	/**
	 * 释放当前I界面和drawable上的背景，以便垃圾回收机制可以释放
	 */
	public void destroyView(View view, boolean isRecycle)
	{
		if (view != null)
		{
			Drawable bg = view.getBackground();
			// When recycling, only a BitmapDrawable has its bitmap recycled; other types are just
			// unhooked. A null background is covered by the null checks in both branches.
			if (isRecycle)
			{
				if(bg != null)
				{
					if(bg instanceof BitmapDrawable)
					{
						destroyDrawable((BitmapDrawable)bg, true);
					}
					else
					{
						destroyDrawable(bg);
					}
				}
			}
			else
			{
				destroyDrawable(bg);
			}
		}
	}

	/**
	 * 依次销毁view中的所有的drawable
	 * 
	 * @param view
	 */
	public void destroyViews(View view)
	{
		if (view != null)
		{
			// getTouchables returns only touchable views, so non-touchable children keep their
			// backgrounds.
			ArrayList<View> list = view.getTouchables();
			if (list != null && !list.isEmpty())
			{
				for (View item : list)
				{
					destroyView(item);
				}
			}
			/* 释放掉View本身 */
			destroyView(view);
		}
	}

	/**
	 * 依次销毁view中的所有的drawable
	 * 
	 * @param view
	 * @param isRecycle
	 */
	public void destroyViews(View view, boolean isRecycle)
	{
		if (view != null)
		{
			ArrayList<View> list = view.getTouchables();
			if (list != null && !list.isEmpty())
			{
				for (View item : list)
				{
					destroyView(item, isRecycle);
				}
			}
			/* 释放掉View本身 */
			destroyView(view, isRecycle);
		}
	}

	/**
	 * 依次销毁各个view中的所有的drawable
	 * 
	 * @param viewList
	 */
	public void destroyViews(View[] viewList)
	{
		if (viewList != null && viewList.length != 0)
		{
			for (View item : viewList)
			{
				// Views in an array are always released without recycling.
				destroyViews(item, false);
			}
		}
	}

	public void enableFlipBack(final View view)
	{
	}

	@Override
	public void finish()
	{
		super.finish();
		// The transition is applied right after the base finish so that closing animates the same
		// way as opening.
		overridePendingTransition(2130968588, 2130968589);
	}

	public void initTop()
	{
		leftButtonGroup = (LinearLayout) findViewById(2131296813);
		backButton = (LinearLayout) findViewById(2131296415);
		rightButtonGroup = (LinearLayout) findViewById(2131296821);
		titleText = (TextView) findViewById(2131296607);
		topGroup = (LinearLayout) findViewById(2131296815);
		rightTextGroup = (LinearLayout) findViewById(2131296814);
		firstGroup = (LinearLayout) findViewById(2131296816);
		secondText = (TextView) findViewById(2131296817);
		rightText = (TextView) findViewById(2131296818);
		leftIcon = (IconfontView) findViewById(2131296819);
		rightIcon = (IconfontView) findViewById(2131296820);

		// The null checks let layouts without some of the top bar views still call initTop.
		if (backButton != null)
		{
			backButton.setOnClickListener(new BackClickListener(this));
		}
		if (leftIcon != null)
		{
			leftIcon.setOnClickListener(new CloseClickListener2(this));
		}
		if (rightIcon != null)
		{
			rightIcon.setOnClickListener(new ShareDialogClickListener(this));
		}

	}

	/**
	 * activity 间的跳转
	 * 
	 * @param newClass
	 */
	public void intentToActivity(Class<?> newClass)
	{
		Intent intent;
		intent = new Intent(WoBaseActivity.this, newClass);
		// 页面间的跳转
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Every subclass is fixed to portrait.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// 添加当前的activity进去管理
		ActivityCollector.addActivity(this);

		mContext = this;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		System.gc();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The page name here matches the one given to onPageStart in onResume, so each start has a
		// matching end.
		PageStatTracker.onPageEnd(AppUtils.getPageName(mContext));
		PageStatTracker.onActivityPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		PageStatTracker.onPageStart(AppUtils.getPageName(mContext));
		PageStatTracker.onActivityResume(this);
	}

	public void resetWaitingDlg()
	{
	}

	/**
	 * No null checks here: the layout must contain all six views and initTop must already have
	 * run. rightText is hidden too, so a subclass that wants it shown must make it visible again
	 * afterwards.
	 */
	public void setRightButtonGone()
	{
		firstGroup.setVisibility(View.GONE);
		topGroup.setVisibility(View.GONE);
		rightTextGroup.setVisibility(View.GONE);
		secondText.setVisibility(View.GONE);
		rightText.setVisibility(View.GONE);
		leftIcon.setVisibility(View.GONE);
	}

	public void setTitle(String titleStr)
	{
		if (titleText != null)
		{
			titleText.setText(titleStr);
		}
	}

	/**
	 * view must not be null; the same holds for setViewVisible.
	 */
	public void setViewGone(View view)
	{
		view.setVisibility(View.GONE);
	}

	/**
	 * 设置当前的一个view可见属性值
	 * 
	 * @param view
	 */
	public void setViewVisible(View view)
	{
		view.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示转圈圈页面
	 */
	public void showProgressDlg()
	{
	}

	@Override
	public void startActivity(Intent intent)
	{
		super.startActivity(intent);
		// Uses the same pair of animations as finish, so every screen change animates the same
		// way.
		overridePendingTransition(2130968588, 2130968589);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode)
	{
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(2130968588, 2130968589);
	}

	public void topOpermenuClicked() {
	}

	
}
