/*
 * Runnable queued by ActivityCollector.addActivity that appends one activity to the shared list
 * and then removes every entry that is already finishing.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加activity任务类
 */
final class AddActivityTask implements Runnable {

	private Activity activity;

	/**
	 * 构造函数
	 * 
	 * @param {Activity} activity activity
	 */
	AddActivityTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ActivityCollector.activities.add(this.activity);
		List<Activity> toRemoveActivities = new ArrayList<Activity>();
		final int activityCount = ActivityCollector.activities.size();
		for (int i = 0; i < activityCount; ++i) {
			Activity currentActivity = ActivityCollector.activities.get(i);
			// A newly added activity that is already finishing is removed in the same pass, and
			// null entries are kept.
			if (currentActivity != null && currentActivity.isFinishing()) {
				toRemoveActivities.add(currentActivity);
			}
		}
		ActivityCollector.activities.removeAll(toRemoveActivities);
	}
}
