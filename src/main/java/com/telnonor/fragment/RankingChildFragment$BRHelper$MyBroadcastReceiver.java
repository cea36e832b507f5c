/*
 * Receives the ranking refresh broadcast and does not handle it inline. It wraps itself and the
 * intent in a BroadcastRefreshRunnable and posts that to the owning fragment's handler with a 100
 * ms delay.
 */
package com.telnonor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BroadcastRefreshRunnable;

// 广播接收者

public class RankingChildFragment$BRHelper$MyBroadcastReceiver extends
        BroadcastReceiver {

    public final RankingChildFragment$BRHelper helper; // 本地fragment

    public RankingChildFragment$BRHelper$MyBroadcastReceiver(
            RankingChildFragment$BRHelper brHelper) {
        super();
        // The helper is this receiver's only route to the fragment.
        helper = brHelper;
    }

    /*
     * 接收到广播到的动作
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        BroadcastRefreshRunnable broadcastRefreshRunnable = new BroadcastRefreshRunnable(
                this, intent);
        RankingChildFragment.getHandler(helper.fragment).postDelayed(
                broadcastRefreshRunnable, 100);
    }
}
