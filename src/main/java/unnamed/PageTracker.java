/*
 * Times page visits: onPageStart stamps a page name with the current time, onPageEnd removes that
 * stamp and appends a PageDuration with the elapsed milliseconds to the public durations list, and
 * endLastPage closes whichever open page started latest. Start times and durations are each
 * guarded by a lock on their own collection. loadActivities is a separate static parser for a
 * semicolon-separated preference string.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PageTracker {
    /**
     * One entry per page name, so starting the same page twice keeps only the later time.
     */
    private final Map<String, Long> pageStartTimes = new HashMap<>();
    /**
     * Readers should lock on this list, since onPageEnd appends while holding its monitor.
     */
    public final ArrayList<PageDuration> durations = new ArrayList<>();

    public static List<ActivityEntry> loadActivities(SharedPreferences sharedPreferences) {
        String stored = sharedPreferences.getString("activities", "");
        if ("".equals(stored)) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        try {
            // For example "a;;b" yields entries for "a" and "b"; an exception from ActivityEntry
            // stops the loop but keeps the entries already parsed.
            for (String entry : stored.split(";")) {
                if (!TextUtils.isEmpty(entry)) {
                    arrayList.add(new ActivityEntry(entry));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null rather than an empty list when nothing is stored or no entry survived.
        if (arrayList.size() <= 0) {
            return null;
        }
        return arrayList;
    }

    // Ends the page that was started most recently.
    public final void endLastPage() {
        String latestPage = null;
        long latestStart = 0L;
        synchronized (this.pageStartTimes) {
            for (Map.Entry<String, Long> entry : this.pageStartTimes.entrySet()) {
                // Strict comparison: a start time of 0 or less is never picked, and on ties the
                // first entry in HashMap iteration order wins.
                if (entry.getValue().longValue() > latestStart) {
                    latestStart = entry.getValue().longValue();
                    latestPage = entry.getKey();
                }
            }
        }
        // onPageEnd runs after the lock is released, since it takes the same lock itself to remove
        // the entry.
        if (latestPage != null) {
            onPageEnd(latestPage);
        }
    }

    public final void onPageStart(String pageName) {
        if (!TextUtils.isEmpty(pageName)) {
            synchronized (this.pageStartTimes) {
                this.pageStartTimes.put(pageName, System.currentTimeMillis());
            }
        }
    }

    public final void onPageEnd(String pageName) {
        if (!TextUtils.isEmpty(pageName)) {
            Long startTime;
            synchronized (this.pageStartTimes) {
                startTime = this.pageStartTimes.remove(pageName);
            }
            // Ending a page that was never started, or ending it twice, only logs a warning and
            // records nothing.
            if (startTime == null) {
                ErrorLogger.warn("please call 'onPageStart(%s)' before onPageEnd", pageName);
            } else {
                long duration = System.currentTimeMillis() - startTime;
                synchronized (this.durations) {
                    this.durations.add(new PageDuration(pageName, duration));
                }
            }
        }
    }
}
