/*
 * Routes broadcasts addressed to the home screen into the HomeActivity passed to its constructor.
 * HomeActivity registers it for exactly these six actions. Depending on the action, it switches to
 * the star page, flags a star reload, updates the follow state, pushes a new comment count into
 * ConfigHolder, or marks messages read and hides the dot.
 */
package com.telnonor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telnonor.messageservice.MessageService;

import unnamed.ConfigHolder;

class HomeActionReceiver extends BroadcastReceiver {
    private HomeActivity activity;

    HomeActionReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(action.equals("star_change_request")){
			activity.showStarPage();
            HomeActivity.getStarFragment(activity).onStarChanged();
		}
		else if(action.equals("login_change")){
			// This only sets a flag. HomeActivity.onResume reloads the star the next time it
			// resumes on the star page.
			HomeActivity.setNeedRefreshStar(activity, true);
		}
		else if(action.equals("star_state_change")){
			// 关注、取消关注状态改变时响应此Action
			int is_guanzhu = intent.getIntExtra("is_guanzhu", 0);
            HomeActivity.getStarFragment(activity).updateFollowState(is_guanzhu);
		}
		else if(action.equals("comment_count_change")){
			// A missing extra counts as 0.
			int count = intent.getIntExtra("comment_count", 0);
			ConfigHolder configHolder = ConfigHolder.getInstance();
			// The pending config is applied once and then cleared, so a second count broadcast
			// before a new config is set changes nothing.
			if(configHolder.config != null){
				configHolder.config.updateCount(configHolder.count, count);
				configHolder.config = null;
			}
		}
		else if(action.equals("action_message_readed")){
			MessageService.getInstance().markMessagesRead();
			activity.hideMessageDot();
		}
		else if(action.equals("action_kaquan_readed")){
			MessageService.getInstance().markKaquanRead();
			activity.hideMessageDot();
		}
	}
}
