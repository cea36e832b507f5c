/*
 * Keeps the activity and its lottery receiver together, so that onCreate can register the receiver
 * and onDestroy can unregister that same instance.
 */
package com.telnonor.activity;

public final class ActivitiesDetailWebViewActivity$BRHelper
{

    public ActivitiesDetailWebViewActivity$BRHelper(ActivitiesDetailWebViewActivity activitiesdetailwebviewactivity)
    {
        super();
        activity = activitiesdetailwebviewactivity;
    }

    ActivitiesDetailWebViewActivity$BRHelper$MyBroadcastReceiver receiver;
    final ActivitiesDetailWebViewActivity activity;
}
