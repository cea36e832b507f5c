/*
 * Reloads MyCardVoucherActivity's voucher list when an action_kaquan_new broadcast arrives,
 * setting the activity's needRefresh flag first.
 */
package com.telnonor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class VoucherReceiver extends BroadcastReceiver {
	private MyCardVoucherActivity activity;

	VoucherReceiver(MyCardVoucherActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("action_kaquan_new")) {
			activity.needRefresh = true;
			activity.loadData();
		}
	}
}
