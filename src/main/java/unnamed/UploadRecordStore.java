/*
 * Keeps upload flags in the private upload_mgr preferences behind a lazily created singleton.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 上传记录保存类
 */
public class UploadRecordStore {

	/** 单件实例 */
	private static UploadRecordStore instance;
	/** 偏好设置 */
	private SharedPreferences prefs = null;

	/**
	 * 构造方法
	 * @param context
	 */
	private UploadRecordStore(Context context) {
		prefs = context.getSharedPreferences("upload_mgr", Context.MODE_PRIVATE);
	}

	/**
	 * 获取此类单件实例
	 * @param context
	 * @return
	 */
	public static UploadRecordStore getInstance(Context context) {
		// The context is used only to open the preferences, so later calls with other contexts get
		// the same store.
		if (instance == null) {
			synchronized (UploadRecordStore.class) {
				if (instance == null) {
					instance = new UploadRecordStore(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 是否上传过此数据
	 * @param key
	 * @param value
	 * @return
	 */
	public boolean isRecorded(String key, String value) {
		// A flag counts only while the stored version_code equals value. With "12" stored, value
		// "12" returns the key's boolean and "13" returns false; a null value throws
		// NullPointerException.
		String temp = prefs.getString("version_code", "");
		if (value.equals(temp)) {
			return prefs.getBoolean(key, false);
		}
		return false;
	}

}
