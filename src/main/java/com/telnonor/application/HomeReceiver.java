/*
 * Listens for one custom broadcast action and, when it arrives, closes every tracked activity
 * except the home one.
 */
package com.telnonor.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ActivityCollector;

class HomeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("to_fuli_page")) {
			ActivityCollector.finishAllExceptHome();
		}
	}
}
