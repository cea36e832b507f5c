/*
 * Handles the "add_topic" broadcast: it scrolls the topic list back to the top, marks a load as
 * pending and calls ensureLoaded.
 */
package com.telnonor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.TopicListFragment;

public class TopicAddReceiver extends BroadcastReceiver
{
	private TopicListFragment fragment;

    public TopicAddReceiver(TopicListFragment paramTopicListFragment)
    {
        fragment = paramTopicListFragment;
    }

    @Override
    public void onReceive(Context paramContext, Intent paramIntent)
    {
        if (paramIntent.getAction().equals("add_topic"))
        {
            TopicListFragment.getScrollView(fragment).scrollTo(0, 0);
            // The flag is set before ensureLoaded, so that call sees it.
            fragment.pendingLoad = true;
            fragment.ensureLoaded();
        }
    }
}
