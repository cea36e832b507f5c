/*
 * Sets up process-wide state when the app starts. It reads the channel id and device id, registers
 * the network and home-page receivers, loads the saved user session and screen size, and
 * configures the shared image loader. It also installs a crash handler. exitApp undoes this in
 * reverse: it unregisters both receivers, saves the session, stops the message service and ends
 * the process. The three lazily built DisplayImageOptions getters differ only in their placeholder
 * drawable, and the avatar set also serves as the image loader's default.
 */
package com.telnonor.application;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap.Config;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.telnonor.messageservice.MessageService;
import com.lenovocw.common.apn.NetworkChangedReceiver;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;
import com.mivarix.wofansclient.R;

import java.io.File;

import unnamed.ActivityCollector;
import unnamed.AppConstants;
import unnamed.AppStorage;
import unnamed.AppUtils;
import unnamed.DeviceInfo2;
import unnamed.ExitAppTask;
import unnamed.NetworkInspector;
import unnamed.PageStatTracker;
import unnamed.UserSession;

public class WoFansApplication extends Application{
	/**
	 * Assigned in onCreate, so getInstance returns the real application object once the process
	 * has started.
	 */
	private static WoFansApplication instance = null;
	private DisplayImageOptions avatarOptions = null;
	private DisplayImageOptions albumOptions = null;
	private DisplayImageOptions bannerOptions = null;
	
	/**
	 * Registered in onCreate and unregistered in exitApp; the two calls must stay paired.
	 */
	private BroadcastReceiver homeReceiver = new HomeReceiver();
	
	/**
	 * 获取单例
	 */
	public static WoFansApplication getInstance(){
		if(null == instance){
			instance = new WoFansApplication();	
		}
		return instance;
	}
	
	/**
	 * Built on first use and then reused. The avatar placeholder is shown while loading, for an
	 * empty URI and on failure, and images are cached on disk only. The album and banner getters
	 * below follow the same pattern.
	 */
	public final DisplayImageOptions getAvatarOptions() {
		if (avatarOptions == null) {
			avatarOptions = new DisplayImageOptions.Builder()
											  	   .showImageOnLoading(R.drawable.user_default)
											  	   .showImageForEmptyUri(R.drawable.user_default)
											  	   .showImageOnFail(R.drawable.user_default)
											  	   .resetViewBeforeLoading(false)
											  	   .cacheInMemory(false)
											  	   .cacheOnDisk(true)
											  	   .considerExifParams(false)
											  	   .bitmapConfig(Config.RGB_565)
											  	   .displayer(new SimpleBitmapDisplayer())
											  	   .handler(new Handler())
											  	   .build();
		}
		return avatarOptions;
	}

	public final DisplayImageOptions getAlbumOptions() {
		if (albumOptions == null) {
			albumOptions = new DisplayImageOptions.Builder()
										  		.showImageOnLoading(R.drawable.share_nopic)
										  		.showImageForEmptyUri(R.drawable.share_nopic)
										  		.showImageOnFail(R.drawable.share_nopic)
										  		.resetViewBeforeLoading(false)
										  		.cacheInMemory(false)
										  		.cacheOnDisk(true)
										  		.considerExifParams(false)
										  		.bitmapConfig(Config.RGB_565)
										  		.displayer(new SimpleBitmapDisplayer())
										  		.handler(new Handler())
										  		.build();

		}
		return albumOptions;
	}

	public final DisplayImageOptions getBannerOptions() {
		if (bannerOptions == null) {
			bannerOptions = new DisplayImageOptions.Builder()
										   		   .showImageOnLoading(R.drawable.vip_bg)
										   		   .showImageForEmptyUri(R.drawable.vip_bg)
										   		   .showImageOnFail(R.drawable.vip_bg)
										   		   .resetViewBeforeLoading(false)
										   		   .cacheInMemory(false)
										   		   .cacheOnDisk(true)
										   		   .considerExifParams(false)
										   		   .bitmapConfig(Config.RGB_565)
										   		   .displayer(new SimpleBitmapDisplayer())
										   		   .handler(new Handler())
										   		   .build();
		}
		return bannerOptions;
	}
		
	/**
	 * The session is saved and stats are flushed before System.exit(0), because nothing after that
	 * call runs. The 50 ms delay gives the activity teardown a moment before the stats flush and
	 * exit.
	 */
	public final void exitApp() {
		
		this.unregisterReceiver(NetworkChangedReceiver.getInstance());
		this.unregisterReceiver(homeReceiver);
		
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.startActivity(intent);
		
		// 保存数据
		UserSession.saveToPrefs(this);
		// Stops MessageService through an explicit intent, so the background service does not
		// outlive the exit.
		Intent intentserver = new Intent(this.getInstance(),MessageService.class);
		
		this.getInstance().stopService(intentserver);
		AppUtils.killPackage(this, this.getPackageName());
		ActivityCollector.finishAll();
		ActivityCollector.reset();
		AppUtils.delay(50);
		PageStatTracker.flushStats(this);
		System.exit(0);
	}

	/**
	 * Returns a fixed fallback message instead of null when the package info lookup throws.
	 */
	public final String getVersionName() {
		String versionName;
		try {
			PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
			versionName = info.versionName;
		} catch (Exception e) {
			versionName = "获取版本号失败";
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * Returns 0 when the package info lookup throws, so callers cannot tell a failure from a real
	 * code of 0.
	 */
	public final int getVersionCode() {
		int versionCode = 0;
		try {
			PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
			versionCode = info.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return versionCode;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		WoFansApplication.instance = this;
		
		/** 友盟统计设置与AndroidManifest.xml中频道ID一致 */
		try {
			// Overrides AppConstants.defaultId only when the manifest meta-data holds a non-empty
			// channel value. A missing value, or missing meta-data, leaves the default in place
			// because the exception is swallowed.
			ApplicationInfo applicationInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
			String channelId = applicationInfo.metaData.getString("UMENG_CHANNEL");
			if (channelId != null && !"".equals(channelId)) {
				AppConstants.defaultId = channelId;
			}
		} catch (Exception e) {
		}
		/** 保存设备号 */
		unnamed.DeviceInfo2.deviceInfo = unnamed.NetworkInspector.getInstance(this.getApplicationContext()).getDeviceInfo().deviceId;
		// The device id is copied into the static field before the DeviceInfo2 constructor runs.
		new DeviceInfo2(this.getApplicationContext());

		// 监听网络状态改变
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Registered with the application context, so the receiver lives as long as the process
		// until exitApp unregisters it.
		registerReceiver(NetworkChangedReceiver.getInstance(), filter);
		IntentFilter homefilter = new IntentFilter();
		homefilter.addAction("to_fuli_page");
		registerReceiver(homeReceiver, homefilter);

		// The session must be loaded before the screen size and stats user id below are written
		// onto the current user.
		UserSession.loadFromPrefs(this.getApplicationContext());
		
		TelephonyManager tm = null;
		String cmAccount = null;
		if( this != null && (tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)) != null ){
			cmAccount = tm.getLine1Number();
		}
		if( cmAccount != null && cmAccount.startsWith("+86") ){
			// replace removes every "+86" in the string, not only the leading one.
			cmAccount = cmAccount.replace("+86","");
		}
		if( cmAccount != null && cmAccount.startsWith("1") ){
			cmAccount.length();
		}
		DisplayMetrics dm = new DisplayMetrics(); 

		dm =this.getApplicationContext().getResources().getDisplayMetrics(); 

		int screenWidth = dm.widthPixels;

		int screenHeigh = dm.heightPixels;
		// Screen size in raw pixels is stored on the current user so other code can read it from
		// the session.
		UserSession.getCurrentUser().setScreenWidth(screenWidth);
		UserSession.getCurrentUser().setScreenHeight(screenHeigh);

		float density = dm.density; // 屏幕密度（像素比例：0.75/1.0/1.5/2.0）

		float xdpi = dm.xdpi; 

		float ydpi = dm.ydpi;

		String str=""; 

		str+="The absolute width:" + String.valueOf(screenWidth) + "pixels\n"; 

		str+="The absolute heightin:" + String.valueOf(screenHeigh) + "pixels\n"; 

		str+="The logical density of the display.:"+String.valueOf(density)+"\n";

		str+="X dimension :"+String.valueOf(xdpi)+"pixels per inch\n"; 

		str+="Y dimension :"+String.valueOf(ydpi)+"pixels per inch\n";

		PageStatTracker.setUserId(UserSession.getCurrentUser().getFansid());
		File cacheDir = new File(AppStorage.getInstance().getImageDir());
		// Three loader threads run at priority NORM_PRIORITY - 2 (that is, 3) in FIFO order.
		// Images go to a disk cache under AppStorage's image directory, with hash-code file names
		// and avatar options as the default.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
									.threadPoolSize(3)
									.threadPriority(Thread.NORM_PRIORITY - 2)
									.tasksProcessingOrder(QueueProcessingType.FIFO)
									.denyCacheImageMultipleSizesInMemory()
									.memoryCache(new WeakMemoryCache())
									.memoryCacheSize(8 * 1024 * 1024)
									.memoryCacheSizePercentage(13)
									.diskCache( new UnlimitedDiskCache(cacheDir) )
									.diskCacheSize(50 * 1024 * 1024)
									.diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
									.imageDownloader(new BaseImageDownloader(this))
									.defaultDisplayImageOptions(getAvatarOptions())
									.build();

		// The shared ImageLoader must be initialised here before any screen calls displayImage.
		ImageLoader.getInstance().init(config);
		L.disableLogging();
		// Any uncaught exception on any thread is routed to ExitAppTask.
		Thread.setDefaultUncaughtExceptionHandler(new ExitAppTask(this));
		PageStatTracker.setEnabled(false);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Drops only the in-memory bitmaps; the disk cache is kept.
		ImageLoader.getInstance().clearMemoryCache();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		exitApp();
	}

}
