/*
 * Static, process-wide usage statistics. Page start and end calls go to one shared PageTracker
 * that collects durations, and events are counted in a synchronized map. flushStats adds both to
 * the totals already in a private preferences file, then clears memory. The enabled flag gates
 * recording only; flushing still writes what was gathered, along with the user id.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面与事件统计：记录页面停留时长和事件次数，退出时写入本地偏好文件
 */
public final class PageStatTracker {

	/** 统计数据的偏好文件 */
	private static final String PREF_NAME = "page_stat";

	private static final PageTracker tracker = new PageTracker();

	private static final Map<String, Integer> eventCounts = new HashMap<String, Integer>();

	/**
	 * Checked on each recording call; turning it off keeps counts already held.
	 */
	private static boolean enabled = true;

	private static String userId = "";

	public static void setEnabled(boolean enable) {
		enabled = enable;
	}

	public static void setUserId(String id) {
		// null becomes empty, so flushStats always writes a string.
		userId = id == null ? "" : id;
	}

	/**
	 * 页面开始显示
	 */
	public static void onPageStart(String pageName) {
		if (enabled) {
			tracker.onPageStart(pageName);
		}
	}

	/**
	 * 页面结束显示，记录停留时长
	 */
	public static void onPageEnd(String pageName) {
		if (enabled) {
			tracker.onPageEnd(pageName);
		}
	}

	/**
	 * 界面回到前台，以完整类名记录，与页面名称分开
	 */
	public static void onResume(Context context) {
		onPageStart(context.getClass().getName());
	}

	public static void onPause(Context context) {
		onPageEnd(context.getClass().getName());
	}

	public static void onActivityResume(Context context) {
		onResume(context);
	}

	public static void onActivityPause(Context context) {
		onPause(context);
	}

	/**
	 * 界面销毁时结束最近开始的页面
	 */
	public static void onPageDestroy(Context context) {
		if (enabled) {
			tracker.endLastPage();
		}
	}

	/**
	 * 事件计数
	 */
	public static void onEvent(Context context, String eventId) {
		if (enabled) {
			synchronized (eventCounts) {
				Integer count = eventCounts.get(eventId);
				// The first event gives 1 and each repeat adds 1, so three calls with one id leave
				// 3.
				eventCounts.put(eventId, count == null ? 1 : count + 1);
			}
		}
	}

	public static void trackEvent(Context context, String eventId) {
		onEvent(context, eventId);
	}

	public static void trackPage(Context context, String pageName) {
		// A page name given here is counted as an event, not timed.
		onEvent(context, pageName);
	}

	/**
	 * 把累计的页面时长和事件次数加到偏好文件中，然后清空内存中的记录
	 */
	public static void flushStats(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("userid", userId);
		Map<String, Long> totals = new HashMap<String, Long>();
		synchronized (tracker.durations) {
			for (PageDuration duration : tracker.durations) {
				String key = "page_" + duration.pageName;
				Long total = totals.get(key);
				// Durations of one page are summed in totals, reading the stored value only the
				// first time: stored 5000 plus records of 1000 and 2000 writes 8000.
				totals.put(key, (total == null ? sp.getLong(key, 0) : total) + duration.durationMs);
			}
			tracker.durations.clear();
		}
		for (Map.Entry<String, Long> entry : totals.entrySet()) {
			editor.putLong(entry.getKey(), entry.getValue());
		}
		synchronized (eventCounts) {
			for (Map.Entry<String, Integer> entry : eventCounts.entrySet()) {
				String key = "event_" + entry.getKey();
				// Counts add to the stored count the same way: stored 4 plus 3 in memory writes 7.
				editor.putInt(key, sp.getInt(key, 0) + entry.getValue());
			}
			eventCounts.clear();
		}
		// commit writes synchronously, so flushStats blocks until the file is written.
		editor.commit();
	}
}
