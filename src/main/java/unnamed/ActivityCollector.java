/*
 * Tracks open activities in one static list so they can be finished together. Additions are queued
 * on a single-thread executor, where AddActivityTask appends the activity and drops entries
 * already finishing. finishAll finishes every entry and empties the list, while
 * finishAllExceptHome finishes the rest but spares HomeActivity instances and keeps the list.
 * Until the first addActivity builds the instance, the list is null and both finish methods do
 * nothing.
 */
package unnamed;

import android.app.Activity;

import com.telnonor.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActivityCollector {

	static List<Activity> activities = null;
	private ExecutorService executor = null;
	private static ActivityCollector instance = null;

	/**
	 * Each construction replaces the shared static list, so after reset the next addActivity
	 * starts from an empty list.
	 */
	public ActivityCollector() {
		activities = new ArrayList<Activity>();
		// One thread runs the add tasks one at a time, in the order addActivity submitted them.
		executor = Executors.newFixedThreadPool(1);
	}

	public static void finishAll() {
		if (activities != null) {
			int activitiesSize = activities.size();
			for (int i = 0; i < activitiesSize; ++i) {
				Activity activity = activities.get(i);
				if (activity != null) {
					try {
						activity.finish();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
			activities.clear();

		}
	}

	/**
	 * 增加Activity引用
	 * 
	 * @param activity
	 *            activity
	 */
	public static void addActivity(Activity activity) {
		ActivityCollector collector = getInstance();
		AddActivityTask task = new AddActivityTask(activity);
		collector.executor.execute(task);
	}

	/**
	 * 重置当前的Activity引用清单
	 */
	public static void reset() {
		if (activities != null) {
			activities.clear();
			activities = null;
		}
		instance = null;
	}

	/**
	 * 获取实例对象
	 * 
	 * @return 实例对象
	 */
	private static ActivityCollector getInstance() {
		if (instance == null) {
			synchronized (ActivityCollector.class) {
				if (instance == null) {
					instance = new ActivityCollector();
				}
			}
		}
		return instance;
	}

	/**
	 * 结束除首页以外的所有Activity
	 */
	public static void finishAllExceptHome() {
		if (activities != null) {
			for (int i = 0; i < activities.size(); ++i) {
				Activity activity = activities.get(i);
				if (activity != null && !activity.isFinishing()
						&& !(activity instanceof HomeActivity)) {
					try {
						activity.finish();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		}
	}
}
