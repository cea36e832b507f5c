/*
 * Reacts to a broadcast taken in by a ranking fragment's receiver. When the intent's action is the
 * refresh-ranking action, it marks the fragment as refreshing and reloads it; other actions are
 * ignored.
 */
package unnamed;

import android.content.Intent;

import com.telnonor.fragment.RankingChildFragment;
import com.telnonor.fragment.RankingChildFragment$BRHelper$MyBroadcastReceiver;

public final class BroadcastRefreshRunnable implements Runnable {
    private RankingChildFragment$BRHelper$MyBroadcastReceiver receiver;
    private Intent intent;

    public BroadcastRefreshRunnable(RankingChildFragment$BRHelper$MyBroadcastReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    @Override
    public final void run() {
        if (intent.getAction().equals(RankingChildFragment.REFRESH_RANKING_ACTION)) {
            // refreshing is set first so the load callback replaces the list instead of appending
            // to it.
            receiver.helper.fragment.refreshing = true;
            receiver.helper.fragment.loadData();
        }
    }
}
