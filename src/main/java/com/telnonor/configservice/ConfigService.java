package com.telnonor.configservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.ConfigServiceImpl;

/**
 * 会话配置服务：绑定后通过ConfigInterface读写当前登录用户
 */
public class ConfigService extends Service {

	private IBinder binder = null;

	@Override
	public void onCreate() {
		super.onCreate();
		binder = new ConfigServiceImpl(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
}
