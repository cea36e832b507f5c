/*
 * Owns the process-wide current user and copies it to and from the private appconfig preferences.
 * getCurrentUser lazily creates an empty UserInfo2, and loadFromPrefs fills that same instance
 * from the saved keys. updateFromFansInfo overwrites it from a server FansInfo and saves it, and
 * saveToPrefs writes it back. isLoggedIn reads the fansId of that instance.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.com.wo.http.result.FansInfo;

/**
 * 用户登录会话类
 */
public final class UserSession {

	/** 当前的登录用户 */
	private static UserInfo2 currentUser;
	private static String prefName = "appconfig";

	/**
	 * 保存登录用户信息到本地
	 * @param context
	 */
	public static void saveToPrefs(Context context) {
		UserInfo2 u = currentUser;
		// Nothing is written until a user object exists; getCurrentUser or loadFromPrefs creates
		// one.
		if (u == null) {
			return;
		}

		SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();

		// Values come from the getters, so their display fallbacks, such as 未知 for a blank area,
		// are what gets stored; fields such as openid, district and screen size are not saved.
		editor.putString("fansid", u.getFansid());
		editor.putString("nickname", u.getNickname());
		editor.putString("user_pic", u.getUserPic());
		editor.putString("user_birthday", u.getBirthday());
		editor.putString("user_sex", u.getSex());
		editor.putInt("qzid", u.getCurrentStarId());
		editor.putLong("lastlogin", u.getLastLoginTime());
		editor.putString("msisdn", u.getBindphone());
		editor.putString("email", u.getBindemail());
		editor.putString("area", u.getArea());
		editor.putString("fslevel", u.getLevel());
		editor.putString("levelname", u.getLevelName());
		editor.putInt("other_login", u.getOtherLogin());
		editor.putInt("has_pwd", u.getHasPwd());

		// commit writes synchronously on the calling thread and returns whether it succeeded; that
		// result is ignored here.
		editor.commit();
	}

	public static void updateFromFansInfo(FansInfo fansInfo, Context context, boolean startService) {
		// fansInfo must not be null. Each getCurrentUser call returns the same instance, so all
		// these setters update one user.
		getCurrentUser().setUserPic(fansInfo.getHeadpic());
		getCurrentUser().setNickname(fansInfo.getNickname());
		getCurrentUser().setFansid(fansInfo.getFansid());
		// hasPwd becomes 1 for a non-blank password and 0 otherwise.
		getCurrentUser().setHasPwd(StringUtils.isBlank(fansInfo.getPwd()) ? 0 : 1);
		getCurrentUser().setBirthday(fansInfo.getBirthday());
		getCurrentUser().setSex(fansInfo.getSex());

		getCurrentUser().setBindemail(fansInfo.getBindemail());
		getCurrentUser().setBindphone(fansInfo.getBindphone());
		getCurrentUser().setArea(fansInfo.getArea());
		getCurrentUser().setLevel(fansInfo.getFlevel());
		getCurrentUser().setLevelName(fansInfo.getRank());

		// 保存会话信息到本地
		saveToPrefs(context);

		// 通知登录状态发生改变
		if (startService) {
			// The broadcast and the pending login action run only after the save, so receivers
			// that read the preferences see the new values.
			Intent intent = new Intent("login_change");
			context.sendBroadcast(intent);
			LoginPromptManager.getInstance().runPendingAction();
		}
	}

	/**
	 * 判断是否登录
	 * @return 已登录返回true,未登录返回false
	 */
	public static boolean isLoggedIn() {
		// 粉丝id为空，表示未登录
		return !StringUtils.isBlank(getCurrentUser().getFansid());
	}

	/**
	 * 获取当前登陆用户，尚无实例时生成默认用户
	 * 
	 * <b>使用方法：
	 * UserSession.loadFromPrefs(): 读取到当前用户<br />
	 * UserSession.getCurrentUser(): 获取当前用户</b>
	 * @return 当前用户实例
	 */
	public static UserInfo2 getCurrentUser() {
		// 当前未登录时，生成默认用户
		if (currentUser == null) {
			// A fresh user has a blank fansId, so isLoggedIn stays false until one is set.
			currentUser = new UserInfo2();
		}
		return currentUser;
	}

	/**
	 * 获取当前登陆用户，同{@link #getCurrentUser()}
	 * @return 当前用户实例
	 */
	public static UserInfo2 getInstance() {
		return getCurrentUser();
	}

	/**
	 * 发送跳转福利页面的广播
	 * @param context
	 */
	public static void openFuliPage(Context context) {

		Intent intent = new Intent("to_fuli_page");

		context.sendBroadcast(intent);
	}

	/**
	 * 从偏好文件加载登录会话
	 * @param context
	 * @return 与偏好文件中一致的用户实例，即{@link #currentUser}
	 */
	public static synchronized UserInfo2 loadFromPrefs(Context context) {

		UserInfo2 u = getCurrentUser();
		SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		u.setFansid(sp.getString("fansid", ""));
		u.setNickname(sp.getString("nickname", ""));
		u.setUserPic(sp.getString("user_pic", ""));
		u.setBirthday(sp.getString("user_birthday", ""));
		u.setSex(sp.getString("user_sex", ""));
		u.setCurrentStarId(sp.getInt("qzid", -1));
		u.setLastLoginTime(sp.getLong("lastlogin", 0));
		u.setBindemail(sp.getString("email", ""));
		u.setBindphone(sp.getString("msisdn", ""));
		u.setArea(sp.getString("area", ""));
		u.setLevel(sp.getString("fslevel", ""));
		u.setLevelName(sp.getString("levelname", ""));
		u.setOtherLogin(sp.getInt("other_login", 0));
		// Missing keys fall back to defaults; has_pwd defaults to 1, while a new UserInfo2 starts
		// at 0.
		u.setHasPwd(sp.getInt("has_pwd", 1));
		return u;
	}
}
