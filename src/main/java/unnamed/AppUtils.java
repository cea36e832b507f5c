/*
 * Static helpers used across the app: digests, the loading dialog, Intent extras and detail-page
 * launch, server time parsing, preferences, a plain HTTP GET, network type, volume and brightness,
 * bitmap sizing and view heights. Many methods are alternate names that forward to one
 * implementation; every show variant ends in showLoading and every digest in sign, so a change
 * there reaches all callers. The only mutable state is in the public statics. The network helpers
 * block the calling thread, except requestUrl, which starts its own thread.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.com.wo.http.result.NewsListResult;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.mivarix.wofansclient.R;
import com.telnonor.activity.ActivitiesDetailWebViewActivity;
import com.telnonor.activity.NormalDetailWebViewActivity;
import com.telnonor.activity.VideoDetailWebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * 应用通用工具类：摘要、对话框、Intent参数、时间、音量亮度、偏好设置、网络请求、视图尺寸
 */
public final class AppUtils {

	/** 服务端时间格式 */
	private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/** Intent参数：页面地址 */
	public static final String KEY_URL = "url";
	/** Intent参数：页面标题 */
	public static final String KEY_TITLE = "title";
	/** Intent参数：是否在地址后附加fansid和imei */
	public static final String KEY_ATTACH_URL = "attachurl";
	/** Intent参数：关注对象 */
	public static final String KEY_SCREEN_NAME = "screenname";
	/** Intent参数：产品类型 */
	public static final String KEY_PRODUCT = "product";
	/** Intent参数：内容类型 */
	public static final String KEY_PAGE_TYPE = "contenttype";
	/** Intent参数：内容id */
	public static final String KEY_PAGE_ID = "contentid";
	/** Intent参数：明星id */
	public static final String KEY_STAR_ID = "starid";
	/** Intent参数：是否直接打开评论 */
	public static final String KEY_TO_COMMENT = "tocomment";
	/** Intent参数：活动状态 */
	public static final String KEY_ACTIVITY_STATE = "activitystate";
	/** Intent参数：粉丝id */
	public static final String KEY_FANS_ID = "fansid";
	/** Intent参数：视频开始播放位置 */
	public static final String KEY_POSITION = "lastPos";
	/** Intent参数：相册id */
	public static final String KEY_ALBUM_ID = "albumid";
	/** Intent参数：相册名称 */
	public static final String KEY_ALBUM_NAME = "album_name";
	/** Intent参数：图片显示方式 */
	public static final String KEY_DISPLAY_MODE = "displaymode";
	/** Intent参数：视频专辑id */
	public static final String KEY_COLLECTION_ID = "collectionId";
	/** Intent参数：视频专辑名称 */
	public static final String KEY_VIDEO_NAME = "video_name";

	/** 微信授权信息的偏好文件 */
	private static final String WX_PREFS = "com_mivarix_wofansclient_wxapi";

	/** 快速滚动条尺寸资源 */
	public static int fastScrollThumbWidth = R.dimen.fastscroll_thumb_width;
	public static int fastScrollThumbHeight = R.dimen.fastscroll_thumb_height;
	public static int fastScrollPreviewSize = R.dimen.fastscroll_overlay_size;

	/** 上一次点击的时间，用于过滤连续点击 */
	public static long lastClickTime = 0;

	private AppUtils() {
	}

	// ------------------------------------------------------------------ 摘要

	/**
	 * 请求校验码：小写的MD5十六进制串
	 */
	public static String sign(String source) {
		// Every digest helper here ends in this one call, so changing it changes request check
		// codes, cache file names and password encodings together.
		return Md5Util.md5(source);
	}

	public static String digest(String source) {
		return sign(source);
	}

	/**
	 * 缓存文件名：地址加参数的MD5，只含文件名可用的字符
	 */
	public static String toFileName(String url) {
		return sign(url);
	}

	/**
	 * 密码编码，登录、注册、修改密码都用这一种
	 */
	public static String encodePassword(String password) {
		return sign(password);
	}

	public static String encryptPassword(String password) {
		return encodePassword(password);
	}

	public static String encrypt(String password) {
		return encodePassword(password);
	}

	public static String generateUuid() {
		return UUID.randomUUID().toString();
	}

	public static String generateId() {
		return generateUuid();
	}

	// ------------------------------------------------------------------ 等待框

	/**
	 * 显示等待框。传入上一次的对话框，为空时新建，返回显示中的对话框
	 */
	public static LoadingDialog showLoading(Context context, LoadingDialog dialog) {
		if (dialog == null) {
			dialog = new LoadingDialog(context);
		}
		// 页面已关闭时不显示
		if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
			// Repeated calls do not show the same dialog twice.
			if (!dialog.isShowing()) {
				dialog.show();
			}
		}
		// The caller must keep the returned dialog, since a dialog created here for a null
		// argument is reachable only through it.
		return dialog;
	}

	public static LoadingDialog showLoadingDialog(Context context, LoadingDialog dialog) {
		return showLoading(context, dialog);
	}

	public static LoadingDialog showDialog(Context context, LoadingDialog dialog) {
		return showLoading(context, dialog);
	}

	public static LoadingDialog showProgress(Context context, LoadingDialog dialog) {
		return showLoading(context, dialog);
	}

	public static LoadingDialog showProgressDialog(Context context, LoadingDialog dialog) {
		return showLoading(context, dialog);
	}

	public static LoadingDialog createLoadingDialog(Context context, LoadingDialog dialog) {
		return showLoading(context, dialog);
	}

	public static LoadingDialog ensureLoadingDialog(Context context, LoadingDialog dialog) {
		return showLoading(context, dialog);
	}

	public static LoadingDialog attachPresenter(Context context, LoadingDialog dialog) {
		return showLoading(context, dialog);
	}

	/**
	 * 隐藏等待框。可传空，可重复调用
	 */
	public static void dismissLoading(LoadingDialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
				// 所属页面已销毁
				e.printStackTrace();
			}
		}
	}

	public static void dismissLoadingDialog(LoadingDialog dialog) {
		dismissLoading(dialog);
	}

	public static void dismissDialog(LoadingDialog dialog) {
		dismissLoading(dialog);
	}

	public static void dismissProgress(LoadingDialog dialog) {
		dismissLoading(dialog);
	}

	public static void dismissProgressDialog(LoadingDialog dialog) {
		dismissLoading(dialog);
	}

	public static void hideLoading(LoadingDialog dialog) {
		dismissLoading(dialog);
	}

	public static void dismiss(LoadingDialog dialog) {
		dismissLoading(dialog);
	}

	public static void detachPresenter(LoadingDialog dialog) {
		dismissLoading(dialog);
	}

	// ------------------------------------------------------------------ Intent参数

	public static Intent putUrl(Intent intent, String url) {
		intent.putExtra(KEY_URL, url);
		// Each put method returns the same intent, so calls can be nested as openNews does.
		return intent;
	}

	public static Intent withUrl(Intent intent, String url) {
		return putUrl(intent, url);
	}

	public static Intent putTitle(Intent intent, String title) {
		intent.putExtra(KEY_TITLE, title);
		return intent;
	}

	public static Intent withTitle(Intent intent, String title) {
		return putTitle(intent, title);
	}

	/**
	 * 视频从pos毫秒处开始播放
	 */
	public static Intent attachPosition(Intent intent, int pos) {
		intent.putExtra(KEY_POSITION, pos);
		return intent;
	}

	public static Intent withStartPosition(Intent intent, int pos) {
		return attachPosition(intent, pos);
	}

	public static Intent putAlbum(Intent intent, int albumId, String albumName) {
		intent.putExtra(KEY_ALBUM_ID, albumId);
		intent.putExtra(KEY_ALBUM_NAME, albumName);
		return intent;
	}

	/**
	 * 附加页面自带的参数，为空时不变
	 */
	public static Intent putArguments(Intent intent, Bundle arguments) {
		if (arguments != null) {
			// putExtras copies every key of the bundle, overwriting any extras already set under
			// the same names.
			intent.putExtras(arguments);
		}
		return intent;
	}

	public static Intent putCollection(Intent intent, int collectionId, String collectionName) {
		intent.putExtra(KEY_COLLECTION_ID, collectionId);
		intent.putExtra(KEY_VIDEO_NAME, collectionName);
		return intent;
	}

	public static Intent putStarId(Intent intent, int starId) {
		intent.putExtra(KEY_STAR_ID, starId);
		return intent;
	}

	public static int getSourceType(Intent intent) {
		return intent.getIntExtra(KEY_STAR_ID, -1);
	}

	public static int getDisplayMode(Intent intent) {
		return intent.getIntExtra(KEY_DISPLAY_MODE, 0);
	}

	public static int getPageType(Intent intent) {
		return intent.getIntExtra(KEY_PAGE_TYPE, 0);
	}

	public static int getPageId(Intent intent) {
		return intent.getIntExtra(KEY_PAGE_ID, 0);
	}

	public static int getStartFlag(Intent intent) {
		return intent.getIntExtra(KEY_STAR_ID, -1);
	}

	public static boolean isAttachUrl(Intent intent) {
		// An intent without the extra reads as false.
		return intent.getBooleanExtra(KEY_ATTACH_URL, false);
	}

	public static int getScreenName(Intent intent) {
		return intent.getIntExtra(KEY_SCREEN_NAME, 0);
	}

	public static int getProduct(Intent intent) {
		return intent.getIntExtra(KEY_PRODUCT, 0);
	}

	/**
	 * 在地址后追加一个参数
	 */
	public static String appendUrlParam(String url, String name, String value) {
		StringBuilder sb = new StringBuilder(url);
		// E.g. "page.html" with ("a", "1") gives "page.html?a=1", and a second call then appends
		// with '&'; only the value is encoded, not the name.
		sb.append(url.indexOf('?') < 0 ? '?' : '&');
		sb.append(name).append('=').append(StringUtils.urlEncode(value));
		return sb.toString();
	}

	/**
	 * 打开内容详情页。视频（6、9、10）、活动（11、13、15、17）和其他内容各用自己的详情页；
	 * 地址后附加内容id和类型，页面打开时再附加fansid和imei
	 * 
	 * @param starId 所属明星id
	 * @param toComment 是否直接打开评论
	 */
	public static void openNews(Context context, NewsListResult.NewsBean news, int starId, boolean toComment) {
		Class<?> target;
		int type = news.getContenttype();
		if (type == 6 || type == 9 || type == 10) {
			target = VideoDetailWebViewActivity.class;
		} else if (type == 11 || type == 13 || type == 15 || type == 17) {
			target = ActivitiesDetailWebViewActivity.class;
		} else {
			target = NormalDetailWebViewActivity.class;
		}
		Intent intent = new Intent(context, target);
		String url = news.getDetailurl();
		// A blank address is passed on unchanged; otherwise contentid and then contenttype are
		// appended, e.g. "page.html" with id 7 and type 6 becomes
		// "page.html?contentid=7&contenttype=6".
		if (!StringUtils.isBlank(url)) {
			url = appendUrlParam(appendUrlParam(url, KEY_PAGE_ID, "" + news.getContentid()), KEY_PAGE_TYPE,
					"" + type);
		}
		putTitle(putUrl(intent, url), news.getTitle());
		intent.putExtra(KEY_ATTACH_URL, true);
		intent.putExtra(KEY_PAGE_TYPE, type);
		intent.putExtra(KEY_PAGE_ID, news.getContentid());
		intent.putExtra(KEY_STAR_ID, starId);
		intent.putExtra(KEY_TO_COMMENT, toComment);
		intent.putExtra(KEY_ACTIVITY_STATE, news.getState());
		// The fans id comes from UserSession's current user at the moment the page is opened.
		intent.putExtra(KEY_FANS_ID, UserSession.getCurrentUser().getFansid());
		if (!(context instanceof Activity)) {
			// Starting an activity from a non-Activity context needs a new task, or Android
			// throws.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static void openNewsDetail(Context context, NewsListResult.NewsBean news, int starId, boolean toComment) {
		openNews(context, news, starId, toComment);
	}

	public static void openComments(Context context, NewsListResult.NewsBean news, int starId, boolean toComment) {
		openNews(context, news, starId, toComment);
	}

	/**
	 * 统计用的页面名称
	 */
	public static String getPageName(Context context) {
		// Simple class name of the context, without its package.
		return context.getClass().getSimpleName();
	}

	// ------------------------------------------------------------------ 时间

	/**
	 * 解析服务端时间（yyyy-MM-dd HH:mm:ss），返回毫秒数；为空或格式不对时返回0
	 */
	public static long parseTime(String time) {
		if (StringUtils.isBlank(time)) {
			return 0;
		}
		try {
			// A new formatter is made per call because SimpleDateFormat must not be shared between
			// threads; the device time zone applies, and text after the seconds is ignored.
			return new SimpleDateFormat(TIME_FORMAT).parse(time.trim()).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static long formatTime(String time) {
		return parseTime(time);
	}

	public static long toMillis(String time) {
		return parseTime(time);
	}

	/**
	 * 截止日期，只显示年月日；无法解析时原样返回
	 */
	public static String formatDeadline(String time) {
		long millis = parseTime(time);
		// 0 means blank or unparseable input; the input itself is shown then, or "" for null.
		if (millis == 0) {
			return time == null ? "" : time;
		}
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
	}

	/**
	 * 生日只显示年月日
	 */
	public static String formatBirthday(String birthday) {
		// The date part is the first ten characters of the server format, so a full time string
		// loses its time.
		if (StringUtils.isBlank(birthday)) {
			return "";
		}
		// 只有日期部分时原样返回
		return birthday.length() > 10 ? birthday.substring(0, 10) : birthday;
	}

	/**
	 * 两个时间的差，依次为天、时、分、秒；已过去时全为0
	 */
	public static int[] getTimeDiff(long from, long to) {
		// E.g. a difference of 90061000 ms is 90061 s, giving 1 day, 1 hour, 1 minute and 1
		// second; leftover milliseconds are dropped.
		long seconds = (to - from) / 1000;
		if (seconds < 0) {
			seconds = 0;
		}
		int[] times = new int[4];
		times[0] = (int) (seconds / 86400);
		times[1] = (int) (seconds % 86400 / 3600);
		times[2] = (int) (seconds % 3600 / 60);
		times[3] = (int) (seconds % 60);
		return times;
	}

	// ------------------------------------------------------------------ 偏好设置

	/**
	 * 保存一个值到偏好文件name中，支持Boolean、Integer、Long、Float、String
	 */
	public static void setParam(Context context, String name, String key, Object value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else {
			// Any other type is stored as its toString(); a null value goes through
			// putString(null), which SharedPreferences treats as removing the key.
			editor.putString(key, value == null ? null : value.toString());
		}
		// commit writes synchronously, so the value is on disk when this returns, and the calling
		// thread waits for the write.
		editor.commit();
	}

	/**
	 * 读取偏好文件name中的值，类型由缺省值决定
	 */
	public static Object getParam(Context context, String name, String key, Object defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		// The default's type chooses the getter; a key stored with another type makes that getter
		// throw ClassCastException, and a Double or other default is read as a string.
		if (defaultValue instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof Integer) {
			return sp.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Long) {
			return sp.getLong(key, (Long) defaultValue);
		} else if (defaultValue instanceof Float) {
			return sp.getFloat(key, (Float) defaultValue);
		}
		return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
	}

	public static void savePreference(Context context, String name, String key, Object value) {
		setParam(context, name, key, value);
	}

	public static Object readPreference(Context context, String name, String key, Object defaultValue) {
		return getParam(context, name, key, defaultValue);
	}

	/**
	 * 记下刷新标记，首页切换到对应页面时发出刷新广播
	 */
	public static void sendRefreshBroadcast(Context context, String name, String action, boolean refresh) {
		// Only stores the flag under the action name in preference file name; no broadcast is sent
		// here.
		setParam(context, name, action, refresh);
	}

	public static void postBroadcast(Context context, String name, String action, boolean refresh) {
		sendRefreshBroadcast(context, name, action, refresh);
	}

	/**
	 * 保存微信授权结果（openid、access_token、refresh_token、expires_in）
	 */
	public static void saveWxUserInfo(Context context, String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		SharedPreferences.Editor editor = context.getSharedPreferences(WX_PREFS, Context.MODE_PRIVATE).edit();
		// openid and access_token must be present, or getString throws JSONException before
		// anything is written; refresh_token and expires_in fall back to "" and 0.
		editor.putString("openid", json.getString("openid"));
		editor.putString("access_token", json.getString("access_token"));
		editor.putString("refresh_token", json.optString("refresh_token"));
		editor.putLong("expires_in", json.optLong("expires_in"));
		editor.commit();
	}

	public static void log(Context context, String message) {
		// A null context logs under the tag "AppUtils", and a null message logs as "null".
		Log.i(context == null ? "AppUtils" : context.getClass().getSimpleName(), "" + message);
	}

	// ------------------------------------------------------------------ 网络

	/**
	 * 同步GET请求，返回响应正文（UTF-8）；不能在主线程调用。连接失败时抛出UncheckedIOException。地址同请求层一样经替代服务器的设置
	 */
	public static String requestString(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(RequestTask.serverUrl(url)).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			// A status of 400 or above reads the error body instead of throwing, so callers get
			// the server's error text; a missing error stream gives an empty string.
			InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				in.close();
			}
			return new String(out.toByteArray(), "utf-8");
		} catch (IOException e) {
			// Connection and read failures surface as unchecked exceptions, which requestUrl
			// catches.
			throw new UncheckedIOException(e);
		} finally {
			if (conn != null) {
				// Releases the connection whether the read succeeded or threw.
				conn.disconnect();
			}
		}
	}

	public static String wrapUrl(String url) {
		return requestString(url);
	}

	/**
	 * 异步GET请求，在主线程把响应正文交给回调；失败时不回调
	 */
	public static void requestUrl(final String url, final ResponseCallback callback) {
		// Made on the calling thread but bound to the main looper, so the callback runs on the UI
		// thread whoever calls.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				try {
					// A null callback still performs the request, and its result is dropped.
					final String response = requestString(url);
					if (callback != null) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								callback.onResponse(response);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * 当前接入点名称（小写，如cmwap、ctwap、3gwap）；WiFi返回"wifi"，无网络返回""
	 */
	public static String getApn(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// A missing connectivity service or no active network both read as no network.
		if (info == null) {
			return "";
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		}
		String apn = info.getExtraInfo();
		// Mobile networks report the access point name in the extra info; null gives "".
		return apn == null ? "" : apn.toLowerCase();
	}

	public static String getNetworkType(Context context) {
		return getApn(context);
	}

	/**
	 * 收藏类型转内容类型：两者使用同一套编号
	 */
	public static int toContentType(int colType) {
		return colType;
	}

	// ------------------------------------------------------------------ 音量与亮度

	public static int getVolume(Context context) {
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		return am.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	public static int getMaxVolume(Context context) {
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		return am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * 按拖动距离调整音量：拖过整个高度改变三倍的最大音量
	 */
	private static void changeVolume(Context context, float distance, float height, int sign) {
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// E.g. max 15 and a 100 px drag on a 1000 px view: 100/1000*15*3 = 4.5, cut to 4 steps;
		// the result is then clamped to 0..max.
		int delta = (int) (distance / height * max * 3);
		int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC) + sign * delta;
		volume = Math.max(0, Math.min(max, volume));
		// With flags 0 the volume changes without the system volume panel or a sound.
		am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
	}

	public static void increaseVolume(Context context, float distance, float height) {
		changeVolume(context, distance, height, 1);
	}

	public static void decreaseVolume(Context context, float distance, float height) {
		changeVolume(context, distance, height, -1);
	}

	/**
	 * 当前窗口亮度（0-255）；窗口未设置时取系统亮度
	 */
	public static int getBrightness(Activity activity) {
		float value = activity.getWindow().getAttributes().screenBrightness;
		// A negative window value means the window follows the system, so the system setting is
		// read, 255 when missing; a window value of 0.5 gives 127.
		if (value >= 0) {
			return (int) (value * 255);
		}
		return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
	}

	/**
	 * 设置当前窗口亮度（0-255，超出时取边界值）
	 */
	public static void setBrightness(Activity activity, int brightness) {
		// Clamped to 1..255, so a request of 0 still leaves the screen at 1/255, and 300 becomes
		// 255, i.e. 1.0.
		brightness = Math.max(1, Math.min(255, brightness));
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.screenBrightness = brightness / 255f;
		activity.getWindow().setAttributes(lp);
	}

	// ------------------------------------------------------------------ 图片

	/**
	 * 按目标尺寸缩小采样读取图片
	 */
	public static Bitmap decodeBitmap(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// The first pass reads only the size, without decoding pixels.
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles while half the next sample still reaches the target on either side, e.g.
		// 4000x3000 to 1000x1000: 2, then 4 (4000/4 = 1000), and it stops before 8 (500 and 375),
		// decoding 1000x750.
		while (options.outWidth / (sample * 2) >= width || options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 按比例缩放，使长边为size
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int size) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// E.g. 800x600 to size 400: scale 0.5 gives 400x300; smaller bitmaps are scaled up, and
		// neither side drops below 1 px.
		float scale = (float) size / Math.max(w, h);
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)),
				true);
	}

	public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value is ignored.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		if (recycle) {
			// Recycled only after compressing, since compress needs the pixels.
			bitmap.recycle();
		}
		return out.toByteArray();
	}

	/**
	 * 把图片宽高各缩小为1/scale，存为拍照目录下的新JPEG文件，返回新路径；失败时返回原路径
	 */
	public static String compressImage(String path, int scale) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The decoder rounds the sample down to a power of two, e.g. scale 3 acts as 2.
		options.inSampleSize = scale;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return path;
		}
		try {
			File dir = new File(AppConstants.takePhotoDir);
			dir.mkdirs();
			// A random UUID name, so repeated calls write separate files.
			File file = new File(dir, generateUuid() + ".jpg");
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.close();
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return path;
		} finally {
			// The bitmap decoded here is recycled in every case, including when writing failed.
			bitmap.recycle();
		}
	}

	/**
	 * 拼接目录并确保存在
	 */
	public static String buildDirPath(String parent, String name) {
		File dir = new File(parent, name);
		// The path is returned whether or not the directory could be made.
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	// ------------------------------------------------------------------ 视图

	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	/**
	 * 设置视图高度
	 */
	public static void setViewHeight(View view, int height) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp == null) {
			// A view with no layout params gets new full-width ones before the height is set.
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		}
		lp.height = height;
		// Setting the params again makes the view request a new layout.
		view.setLayoutParams(lp);
	}

	public static void setHeight(View view, int height) {
		setViewHeight(view, height);
	}

	public static void setListViewHeight(View view, int height) {
		setViewHeight(view, height);
	}

	public static void updateListView(View view, int height) {
		setViewHeight(view, height);
	}

	public static void scrollBy(View view, int height) {
		setViewHeight(view, height);
	}

	public static void postScrollCheck(View view, int height) {
		setViewHeight(view, height);
	}

	public static void setListPadding(View view, int height) {
		setViewHeight(view, height);
	}

	/**
	 * 所有行都已布局后，把列表高度收到内容高度，不低于minHeight
	 */
	public static void fitListViewHeight(ListView listView, int minHeight) {
		int height = listView.getPaddingTop() + listView.getPaddingBottom();
		int count = listView.getChildCount();
		if (count > 0) {
			// Only rows already laid out count, measured from the top of the first child to the
			// bottom of the last, dividers included.
			height += listView.getChildAt(count - 1).getBottom() - listView.getChildAt(0).getTop();
		}
		setViewHeight(listView, Math.max(height, minHeight));
	}

	/**
	 * 表格按行数计算的内容高度，不低于minHeight
	 */
	public static int computePadding(GridView gridView, int minHeight) {
		ListAdapter adapter = gridView.getAdapter();
		int height = gridView.getPaddingTop() + gridView.getPaddingBottom();
		if (adapter != null && adapter.getCount() > 0 && gridView.getChildCount() > 0) {
			int columns = Math.max(1, gridView.getNumColumns());
			// E.g. 10 items in 3 columns make 4 rows; rows of 200 px with 10 px spacing give 830
			// px plus padding, with every row taken as high as the first child.
			int rows = (adapter.getCount() + columns - 1) / columns;
			int rowHeight = gridView.getChildAt(0).getHeight();
			height += rows * rowHeight + (rows - 1) * gridView.getVerticalSpacing();
		}
		return Math.max(height, minHeight);
	}

	public static void fitGridHeight(GridView gridView, int minHeight) {
		setViewHeight(gridView, computePadding(gridView, minHeight));
	}

	/**
	 * 按内容设置下拉表格的高度并返回
	 */
	public static int getHeaderHeight(PullToRefreshGridView gridView, int minHeight) {
		// The height is computed from the inner grid but set on the pull-to-refresh wrapper.
		int height = computePadding(gridView.getRefreshableView(), minHeight);
		setViewHeight(gridView, height);
		return height;
	}

	/**
	 * 最后一个可见项的位置，没有可见项时为-1
	 */
	public static int lastVisiblePosition(PullToRefreshGridView gridView, int threshold) {
		if (gridView.getRefreshableView().getChildCount() == 0) {
			return -1;
		}
		return gridView.getRefreshableView().getLastVisiblePosition();
	}

	public static void setPadding(View view, int left, int top, int right, int bottom) {
		view.setPadding(left, top, right, bottom);
	}

	public static void setViewMargins(View view, int left, int top, int right, int bottom) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// Other layout-param types have no margins, so the view is left unchanged.
		if (lp instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) lp).setMargins(left, top, right, bottom);
			view.setLayoutParams(lp);
		}
	}

	public static void setMargins(View view, int left, int top, int right, int bottom) {
		setViewMargins(view, left, top, right, bottom);
	}

	public static boolean isLayoutRtl(View view) {
		return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
	}

	/**
	 * 视图进入回收池前暂时脱离
	 */
	public static void prepareForRecycle(View scrap) {
		scrap.onStartTemporaryDetach();
	}

	// ------------------------------------------------------------------ 其他

	/**
	 * 结束指定包的后台进程
	 */
	public static void killPackage(Context context, String packageName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Needs the KILL_BACKGROUND_PROCESSES permission; processes in the foreground are not
		// affected.
		am.killBackgroundProcesses(packageName);
	}

	public static void sleep(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so code further up can still see the interruption; the
			// sleep ends early in that case.
			Thread.currentThread().interrupt();
		}
	}

	public static void delay(int millis) {
		sleep(millis);
	}
}
