/*
 * Full-screen launch screen that cross-fades between two background images while sending a startup
 * request. onCreate builds an AppStartupRequest from the session's fansid and current star. When
 * that request reports an error log, onCreate uploads it as a file with a signed parameter list;
 * the results go to AppStartCallback. It also posts message 10000 to SplashHandler after two
 * seconds. navigateNext chooses the welcome, star-selection or home screen from a first-run
 * preference and the session, then finishes this activity; the static accessors give the handler
 * and callback access to the private state.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.telnonor.application.WoFansApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;
import unnamed.AppStartCallback;
import unnamed.AppStartupRequest;
import unnamed.AppUtils;
import unnamed.ParamType;
import unnamed.RecycleBin;
import unnamed.RequestCallback2;
import unnamed.RequestParam;
import unnamed.RequestTask;
import unnamed.SplashHandler;
import unnamed.UserSession;

public class SplashActivity extends WoBaseActivity {
	private ImageView splashImage;
	private Context appContext;
	private boolean navigated = false;
	
	/**
	 * Created when the field is initialised, holding this activity; it receives the delayed
	 * message posted at the end of onCreate.
	 */
	private Handler handler = new SplashHandler(this);
	
	private AppStartupRequest startRequest = null;
	private RequestTask startTask = null;
	private RequestCallback2 startListener = new AppStartCallback(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//隐藏手机上方状态栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		//开启硬件加速，4.0以上有效
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){    
			// Hardware acceleration is requested only on API 14 and above, and any exception from
			// setting the flag is swallowed so startup continues.
			try {
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);    
			} catch (Exception e) {}
		}
		appContext = this;
		splashImage = (ImageView) findViewById(R.id.splash_background);
		
		// Both images are decoded and sampled to the screen width and height stored in the
		// session.
		Drawable one = RecycleBin.decodeSampledDrawable(appContext, R.drawable.wd_start_bg3,
				UserSession.getCurrentUser().getScreenWidth(), UserSession.getCurrentUser().getScreenHeight());
		Drawable two = RecycleBin.decodeSampledDrawable(appContext, R.drawable.wd_start_bg3_blur,
				UserSession.getCurrentUser().getScreenWidth(), UserSession.getCurrentUser().getScreenHeight());
		splashImage.setImageDrawable(one);
		// The transition fades from the first image to the blurred one over 2000 ms, the same span
		// as the delayed message below.
		TransitionDrawable transition = new TransitionDrawable(new Drawable[]{one, two});
		splashImage.setImageDrawable(transition);
		transition.startTransition(2000);
		
		// The task and the request are built together, once per activity instance.
		if(startTask == null){
			startTask = new RequestTask(startListener);
			startRequest = new AppStartupRequest(
					UserSession.getCurrentUser().getFansid(), 
					UserSession.getCurrentUser().getCurrentStarId());
		}
		if(startRequest.hasErrorLog()){
			// 带错误日志文件上传
			List<RequestParam> params = new ArrayList<RequestParam>();
			params.add(new RequestParam("imsi", startRequest.imsi, ParamType.Param));
			params.add(new RequestParam("protocolver", startRequest.protocolVersion, ParamType.Param));
			params.add(new RequestParam("osid", startRequest.osId, ParamType.Param));
			params.add(new RequestParam("osversion", startRequest.osVersion, ParamType.Param));
			params.add(new RequestParam("oswoversion", startRequest.osWoVersion, ParamType.Param));
			params.add(new RequestParam("ua", startRequest.userAgent, ParamType.Param));
			params.add(new RequestParam("errlog", startRequest.errorLog, ParamType.File));
			params.add(new RequestParam("fansid", startRequest.fansId, ParamType.Param));
			// Numeric fields become strings by concatenating them with "".
			params.add(new RequestParam("lastlogin", "" + startRequest.lastLoginTime, ParamType.Param));
			params.add(new RequestParam("qzid", "" + startRequest.qzId, ParamType.Param));
			params.add(new RequestParam("imei", startRequest.imei, ParamType.Param));
			StringBuffer buffer = new StringBuffer();
			// validatecode signs fansid, lastLoginTime, qzid and imei joined in that order and
			// followed by VALIDATE_SALT; changing the fields or their order changes the code.
			buffer.append(startRequest.fansId).append(startRequest.lastLoginTime).append(startRequest.qzId)
					.append(startRequest.imei).append(AppConstants.VALIDATE_SALT);
			params.add(new RequestParam("validatecode", AppUtils.sign(buffer.toString()), ParamType.Param));
			startTask.execute(startRequest, params);
		}else{
			startTask.execute(startRequest);
		}
		// Message 10000 reaches SplashHandler after 2000 ms whatever the request returns, since it
		// is posted unconditionally.
		handler.sendEmptyMessageDelayed(10000, 2000L);
	}

	@Override
	protected void onDestroy() {
		// Passes the splash image to destroyBackground before the superclass destroy runs.
		destroyBackground(splashImage, true);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back starts the home screen in a new task instead of finishing this activity, and
		// reports the key as consumed; other keys get default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Intent home = new Intent(Intent.ACTION_MAIN);
			home.addCategory(Intent.CATEGORY_HOME);
			home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(home);
			result = true;
		}else{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	};
	
	public final void navigateNext(){
		//判断是进入引导页还是登陆启动页;
		//获取首次安装程序标识的信息
		SharedPreferences preferences = getSharedPreferences("isfirstrun", Context.MODE_PRIVATE);
		// A missing flag (default true) or a stored version_code that differs from the running one
		// both count as a first run, e.g. a stored 5 with a current 6 opens the welcome screen.
		boolean isFirstOpen = preferences.getBoolean("isfirst", true);
		int firstRunVersionCode = preferences.getInt("version_code", -1);
		if(isFirstOpen || (firstRunVersionCode != WoFansApplication.getInstance().getVersionCode())){
			isFirstOpen = true;
		}
		Intent intent = null;
		if(isFirstOpen){
			//首次启动App，进入欢迎页。
			intent = new Intent(SplashActivity.this, FirstStartActivity.class);
			//明星为空，进入选择明星页。
		}else if(UserSession.getCurrentUser().getCurrentStarId() == -1){
			// A currentStarId of -1 means no star has been chosen yet.
			intent = new Intent(SplashActivity.this, SelectStarActivity.class);
			//明星不为空，直接进入APP首页。
		}else{
			intent = new Intent(SplashActivity.this, HomeActivity.class);
		}
		//在使用完intent后即时关闭SplashActivity
		startActivity(intent);
		// Finishing takes the splash off the back stack, so Back from the next screen does not
		// return here.
		finish();
	}

	public static boolean isNavigated(SplashActivity activity) {
		return activity.navigated;
	}

	public static boolean setNavigated(SplashActivity activity, boolean navigated) {
		activity.navigated = true;
		return true;
	}

	public static Handler getHandler(SplashActivity activity) {
		return activity.handler;
	}

	public static AppStartupRequest getStartRequest(SplashActivity activity) {
		return activity.startRequest;
	}

	public static Context getAppContext(SplashActivity activity) {
		return activity.appContext;
	}
}
