/*
 * Extends the detail web-view page for campaign pages and chooses the screen setup by pageType.
 * Type 15 is a lottery page: it registers a broadcast receiver, creates the lottery handler and
 * shows a bottom lottery button. Type 13 shows either a hint or the action bar, depending on the
 * activitystate extra. Every other type hides the panel and shows a right-hand text button. Share
 * counts arrive either from page JavaScript through ShareInfoFromJs or from the lottery broadcast.
 * Both paths persist or read them as preferences and post them through handler3.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.telnonor.views.BottomClickView;

import unnamed.ArticleActionPanel;
import unnamed.AppUtils;
import unnamed.BottomClickListener;
import unnamed.LotteryDialogHelper;
import unnamed.LotteryHandler;
import unnamed.LotteryRequest;
import unnamed.LotteryRightClickListener;
import unnamed.RequestCallback2;
import unnamed.RequestTask;
import unnamed.RightClickListener;
import unnamed.ShareCountRunnable;
import unnamed.ShareResponseCallback;

public class ActivitiesDetailWebViewActivity extends DetailWebViewActivity {
    private static final String TAG ="ActivitiesDetailWebViewActivity";
    private RequestTask requestSender;
    private RequestCallback2 responseListener;
    private Handler handler3;
    private LotteryRequest request;
    /**
     * Defaults to -1, which onCreate also uses when the activitystate extra is missing; on a type
     * 13 page, -1 selects the not-started hint.
     */
    public int state = -1;
    private BottomClickView bottomClickView;
	/**
	 * Written both by ShareInfoFromJs and by the lottery broadcast receiver.
	 */
	int shareCount;
	private ActivitiesDetailWebViewActivity$BRHelper brHelper;
	/**
	 * JavaScript calls this on a non-UI thread, so the view update is posted through handler3
	 * rather than done here. The first argument is saved under the total-share-days key and the
	 * second under the shared-days key.
	 */
	@JavascriptInterface
	public void ShareInfoFromJs(int validCount,int totalCount){
		Log.d(TAG,validCount+"--"+totalCount);
		shareCount  = validCount;
		//持久化分享次数
		AppUtils.savePreference(mContext,LotteryDialogHelper.tag,LotteryDialogHelper.totalShareDaysKey,validCount);
		//持久化已分享次数
		AppUtils.savePreference(mContext,LotteryDialogHelper.tag,LotteryDialogHelper.isSharedDaysKey,totalCount);
		postShareCount(validCount,totalCount);
	}
	
	public ActivitiesDetailWebViewActivity(){
		// The response callback exists from construction, so sendRequest can create the
		// RequestTask lazily with it.
		responseListener  = new ShareResponseCallback(this);
	}
	
	/**
	 * Builds the runnable with totalCount before validCount and posts it to handler3. onCreate
	 * creates handler3 only when pageType is 15.
	 */
	final void postShareCount(int validCount,int totalCount){
		ShareCountRunnable textViewRunnable = new ShareCountRunnable(this,totalCount,validCount);
		handler3.post(textViewRunnable);
	}
	
	/**
	 * One RequestTask is created per activity and then reused, while every call replaces request
	 * with a new LotteryRequest.
	 */
	public static void sendRequest(ActivitiesDetailWebViewActivity parentActivity,String wofansId, int type,int activityid){
		  if(parentActivity.requestSender == null){
	    	  parentActivity.requestSender = new RequestTask(parentActivity.responseListener );
		  }
		  parentActivity.request = new LotteryRequest(wofansId,type, activityid);
		  parentActivity.requestSender.execute(parentActivity.request);
	  }

	public static BottomClickView getBottomClickView(ActivitiesDetailWebViewActivity activity){
		return activity.bottomClickView;
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activities_webview_main);
        	// Must follow setContentView: it looks up the action panel view and reads pageType,
        	// which every branch below depends on.
        	goBackOrExit();
        	state = getIntent().getIntExtra("activitystate", -1);
        	if(pageType == 15){
        		//抽奖活动注册广播接收器，接收分享返回信息
        		ActivitiesDetailWebViewActivity$BRHelper helper = new ActivitiesDetailWebViewActivity$BRHelper(this);
        		brHelper = helper;
        		Log.i(TAG,"doRegisterReceiver");
        		helper.receiver = new ActivitiesDetailWebViewActivity$BRHelper$MyBroadcastReceiver(helper);
        		IntentFilter filter = new IntentFilter();
        		filter.addAction("ActivitiesDetailWebViewActivity_Lottery");
        		// Registering through helper.activity, which is this activity, pairs with the
        		// unregister in onDestroy; that unregister runs only when brHelper was set here.
        		helper.activity.registerReceiver(helper.receiver, filter);
        		handler3 = new LotteryHandler(this);
        		bottomClickView = (BottomClickView) findViewById(R.id.bottom_click_view);  //包括抽奖
        		bottomClickView.setVisibility(View.VISIBLE);
        		bottomClickView.textView.setText("抽奖");
        		// On lottery pages the bottom button takes the place of the article panel and of
        		// the right button group.
        		webView2.hidePanel(View.GONE);
        		rightButtonGroup.setVisibility(View.GONE);
				rightTextGroup.setVisibility(View.VISIBLE);
				rightTextGroup.setOnClickListener(new LotteryRightClickListener(this));
        		bottomClickView.setOnClickListener(new BottomClickListener(this));
        	}else if(pageType == 13 ){
        		ArticleActionPanel panel = this.webView2;
        		// Maps the state to the panel: -2 and -1 hide the action bar and show a fixed
        		// hint, 0 and 1 show the action bar and the joined label, and any other value
        		// leaves the panel as laid out.
        		if(state == -2){
        			panel.actionBar.setVisibility(View.GONE);
        			panel.hintLabel.setVisibility(View.VISIBLE);
        			panel.hintLabel.setText("已结束");
        		} else if(state == -1){
        			panel.actionBar.setVisibility(View.GONE);
        			panel.hintLabel.setVisibility(View.VISIBLE);
        			panel.hintLabel.setText("未开始");
        		} else if(state == 0 || state == 1){
        			panel.actionBar.setVisibility(View.VISIBLE);
        			panel.hintLabel.setVisibility(View.GONE);
        			panel.showJoinedLabel();
        		}
        	}else{
        		webView2.hidePanel(View.GONE);
        		rightButtonGroup.setVisibility(View.GONE);
				rightTextGroup.setVisibility(View.VISIBLE);
				rightTextGroup.setOnClickListener(new RightClickListener(this));
        	}
    }
    @Override
	protected void onDestroy() {
		super.onDestroy();
		// The helper registered in onCreate, so its receiver is the one unregistered here.
		ActivitiesDetailWebViewActivity$BRHelper helper = brHelper;
		// Only lottery pages set brHelper, so every other page type skips the unregister.
		if(helper != null && helper.receiver != null){
			helper.activity.unregisterReceiver(helper.receiver);
		}
	}
}
