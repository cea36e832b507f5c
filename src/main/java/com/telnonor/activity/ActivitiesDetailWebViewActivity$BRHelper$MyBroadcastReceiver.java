/*
 * Handles the lottery broadcast that the activities detail page registers. It reads the share
 * count carried in the intent and reloads the stored total-share-days value into the activity's
 * shareCount. It then asks the activity to post both numbers to its UI handler. The activity is
 * reached only through the helper, so the helper passed to the constructor must already hold it.
 */
package com.telnonor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import unnamed.AppUtils;
import unnamed.LotteryDialogHelper;

public class ActivitiesDetailWebViewActivity$BRHelper$MyBroadcastReceiver extends BroadcastReceiver
    {

        private ActivitiesDetailWebViewActivity$BRHelper helper;

        public void onReceive(Context context, Intent intent)
        {
            // Requires an Integer under the sharecount key: the cast and unboxing throw if the
            // extras bundle or the key is absent.
            int j = ((Integer)intent.getExtras().get("sharecount")).intValue();
            Log.i("ActivitiesDetailWebViewActivity", (new StringBuilder("MyBroadcastReceiver--sharecount:")).append(j).toString());
            // Falls back to 0 when the preference has never been written, for example before
            // ShareInfoFromJs has saved any count.
            helper.activity.shareCount = ((Integer)AppUtils.readPreference(helper.activity.mContext, LotteryDialogHelper.tag, LotteryDialogHelper.totalShareDaysKey, Integer.valueOf(0))).intValue();
            int validCount = ((Integer)AppUtils.readPreference(helper.activity.mContext, LotteryDialogHelper.tag, LotteryDialogHelper.isSharedDaysKey, Integer.valueOf(0))).intValue();
            helper.activity.postShareCount(helper.activity.shareCount, j);
        }

        public ActivitiesDetailWebViewActivity$BRHelper$MyBroadcastReceiver(ActivitiesDetailWebViewActivity$BRHelper activitiesdetailwebviewactivity_brhelper)
        {
            super();
            helper = activitiesdetailwebviewactivity_brhelper;
        }
    }
