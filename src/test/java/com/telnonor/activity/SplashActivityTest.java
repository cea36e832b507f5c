package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.mivarix.wofansclient.R;
import com.telnonor.application.WoFansApplication;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.wo.http.result.BaseResult;
import stubserver.StandInServer;
import unnamed.DeviceInfo2;
import unnamed.HttpCallback;
import unnamed.RequestTask;
import unnamed.SelStarsRequest;
import unnamed.UserSession;

/** Starting the app: the splash asks login/appstartup.do and routes after 2 s. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Rule
	public StandInServer server = new StandInServer();

	/** Launches the splash, waits for the start-up answer and the 2 s delay, returns where it went. */
	private Intent start() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ImageView background = (ImageView) splash.findViewById(R.id.splash_background);
		// A missing layout or drawable fails here, before any waiting on the network.
		assertNotNull("splash layout and drawables in place", background.getDrawable());
		// Blocks until the splash reports it has handled the start-up answer; the routing itself
		// still waits on the main looper.
		StandInServer.await(() -> SplashActivity.isNavigated(splash));
		// Robolectric's main looper is paused, so the 2 s routing delay only runs when its clock
		// is advanced; without this no next activity would be recorded yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	private static void guideSeen() {
		Context app = RuntimeEnvironment.getApplication();
		// commit() writes synchronously, so the splash built next already sees the guide as seen
		// for the installed version code.
		app.getSharedPreferences("isfirstrun", 0).edit().putBoolean("isfirst", false)
				.putInt("version_code", WoFansApplication.getInstance().getVersionCode()).commit();
	}

	@Test
	public void freshInstallShowsTheGuideAndHasNoStar() throws Exception {
		Intent next = start();
		assertEquals(FirstStartActivity.class.getName(), next.getComponent().getClassName());
		// With no star chosen, the current user's star id stays at -1.
		assertEquals(-1, UserSession.getCurrentUser().getCurrentStarId());
	}

	@Test
	public void afterTheGuideADeviceWithoutStarPicksOne() throws Exception {
		guideSeen();
		assertEquals(SelectStarActivity.class.getName(), start().getComponent().getClassName());
	}

	@Test
	public void aStarStoredOnTheServerForTheDeviceGoesHome() throws Exception {
		guideSeen();
		final List<String> done = new ArrayList<String>();
		new RequestTask(new HttpCallback() {
			public void onStart() { }
			public void onSuccess(BaseResult result) { done.add("ok"); }
			public void onFailure(String code, String msg) { done.add(code + msg); }
		}).execute(new SelStarsRequest(DeviceInfo2.getImei(), "3,1"));
		// The callback arrives asynchronously; a failure adds its code and message, so the
		// assertion below shows them rather than only failing.
		StandInServer.await(() -> !done.isEmpty());
		assertEquals("[ok]", done.toString());

		assertEquals(HomeActivity.class.getName(), start().getComponent().getClassName());
		// The first id of the stored list becomes the current star: 3 from "3,1".
		assertEquals(3, UserSession.getCurrentUser().getCurrentStarId());
	}

	@Test
	public void anErrorLogGoesUpAsAFileAndIsCleared() throws Exception {
		// The log lies under the card's Android/data folder for this package, which the splash
		// reads on start.
		File log = new File(android.os.Environment.getExternalStorageDirectory(), "Android/data/"
				+ RuntimeEnvironment.getApplication().getPackageName() + "/logs/errors/error.log");
		log.getParentFile().mkdirs();
		FileWriter w = new FileWriter(log);
		w.write("java.lang.IllegalStateException: boom");
		w.close();
		// No preferences are written here, so this is still a fresh install and the splash goes to
		// the guide while it uploads the log.
		assertEquals(FirstStartActivity.class.getName(), start().getComponent().getClassName());
		// The file's whole text reached the server as one entry, and afterwards the file no longer
		// exists.
		assertEquals("[java.lang.IllegalStateException: boom]", server.server.errorLogs().toString());
		assertFalse(log.exists());
	}
}
