/*
 * Replaces the application under Robolectric. Each test then starts on an empty external card
 * under target/, native bitmap decoding is initialised on the main thread, and ConfigService binds
 * to a real binder. All of this happens in onCreate, around the app's own set-up.
 */
package com.telnonor.application;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.telnonor.configservice.ConfigService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The app's application as Robolectric hosts it, given what a device gives it:
 * <ul>
 * <li>Robolectric ends every test with onTerminate(), which only emulated processes ever call; the
 * app's own onTerminate() exits the process, which would end the whole test run, so here it ends the
 * application without that.</li>
 * <li>A mounted card under target/, so the app's files (downloads, pictures, logs) go there and
 * never to the machine's /data; a device's card keeps its path, so the app's paths made once stay
 * right.</li>
 * <li>The binding of the app's own ConfigService: Robolectric answers bindService() with a null
 * binder; Android hands the service's binder to whoever binds it (the web pages do).</li>
 * </ul>
 */
public class HostedWoFansApplication extends WoFansApplication {

	/** The card: one folder for the whole run, as a device has one card, emptied for each test. */
	public static final File CARD = new File("target/sdcard").getAbsoluteFile();

	@Override
	public void onCreate() {
		// mkdirs() comes first so the very first run has a folder to list; the folder itself
		// stays, and only its contents are removed.
		CARD.mkdirs();
		for (File file : CARD.listFiles()) {
			delete(file);
		}
		// The card is set up before super.onCreate(), so paths the app derives during its own
		// start-up already point at it.
		ShadowEnvironment.setExternalStorageDirectory(CARD.toPath());
		ShadowEnvironment.setExternalStoragePublicDirectory(CARD.toPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		super.onCreate();
		// The first picture decoded sets up the native graphics' JNI references; first done on one of the
		// app's loader threads it aborts the JVM at times ("JniConstants: Class not found:
		// java/nio/FloatBuffer"), so one is decoded here, on the main thread.
		File png = new File(CARD, "first.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		BitmapFactory.decodeFile(png.getPath());
		png.delete();
		// Robolectric builds and creates the service, and the binder its onBind returns is
		// registered for ConfigService's component, so a bindService() for that component receives
		// it.
		Intent intent = new Intent(this, ConfigService.class);
		shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, ConfigService.class),
				Robolectric.buildService(ConfigService.class, intent).create().get().onBind(intent));
	}

	/**
	 * Deletes the children first, since a directory can only be removed once it is empty; plain
	 * files and empty folders end up removed alike.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	@Override
	public void onTerminate() {
	}
}
