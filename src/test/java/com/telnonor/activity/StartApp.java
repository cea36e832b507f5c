/*
 * Walks the app's first-run path end to end against a FansServer seeded from
 * stubs/server/seed.json, saving a screenshot of every screen it reaches. launch() opens the
 * splash and returns the intent it fires after the start-up answer and the 2 s delay. start() then
 * branches on that intent's target: it drives the guide, then the star picker, then a second
 * launch, and finally home and the article it opens. Every screen goes through open() and shoot(),
 * so the numbered files follow the order in which the screens appeared.
 */
package com.telnonor.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.mivarix.wofansclient.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.FansServer;
import stubserver.StandInServer;

/**
 * The start command (see README): starts the stand-in server, launches the app from its launcher
 * activity, follows the screens the app opens and saves a screenshot of each under target/screens.
 * On a fresh install that is the splash, the guide and the star picker; there it picks the first
 * star, and a second start then goes from the splash to the home screen, where it taps the first
 * news row and ends on the article page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	/**
	 * Counts the screenshots of this run; the count prefixes each file name, so the files sort in
	 * the order they were taken.
	 */
	private int shots;

	private void shoot(Activity activity) throws Exception {
		// Lets pending layout and posted work on the paused main looper run before the window is
		// drawn.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		View root = activity.getWindow().getDecorView();
		// Bitmap.createBitmap rejects a zero width or height, so a window that is not laid out
		// still yields a 1×1 image.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		// For example, the third shot, taken on the picker, is 3-SelectStarActivity.png; an
		// existing file with that name is overwritten.
		File file = new File(dir, ++shots + "-" + activity.getClass().getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen " + shots + ": " + activity.getClass().getName() + " -> " + file);
	}

	private <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
		// setup() takes the activity through create, start and resume with a visible window, so it
		// can be drawn straight away.
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		shoot(activity);
		return activity;
	}

	/** Starts the app from the launcher: the splash, then where it goes after its 2 s. */
	private Intent launch() throws Exception {
		// A null intent starts the splash the way the launcher does, with no extras.
		SplashActivity splash = open(SplashActivity.class, null);
		StandInServer.await(() -> SplashActivity.isNavigated(splash));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		return shadowOf(splash).getNextStartedActivity();
	}

	private static View find(View view, Class<?> type) {
		// Searches depth-first and returns the first match whose view and ancestors are all
		// visible, so lists on hidden tabs are skipped.
		if (type.isInstance(view) && view.isShown()) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void start() throws Exception {
		FansServer server = new FansServer(new File("stubs/server/seed.json"), null, System.out);
		// The port comes from the port system property, 0 when unset; the address the server
		// returns becomes wofans.server, the base URL the tests build paths on.
		System.setProperty("wofans.server", server.start(Integer.getInteger("port", 0)));
		try {
			Intent next = launch();
			if (next.getComponent().getClassName().equals(FirstStartActivity.class.getName())) {
				FirstStartActivity guide = open(FirstStartActivity.class, next);
				ViewPager pager = (ViewPager) guide.findViewById(R.id.welcom_viewpager);
				// open() already captured page 0, so the loop shoots from page 1 to the last page.
				for (int page = 1; page < pager.getAdapter().getCount(); page++) {
					pager.setCurrentItem(page);
					shoot(guide);
				}
				// Clicks every laid-out page child that has a click listener; this is how the
				// guide is left.
				for (int i = 0; i < pager.getChildCount(); i++) {
					if (pager.getChildAt(i).hasOnClickListeners()) {
						pager.getChildAt(i).performClick();
					}
				}
				next = shadowOf(guide).getNextStartedActivity();
			}
			// Reached either from a fresh install after the guide, or directly when the guide was
			// already seen.
			if (next.getComponent().getClassName().equals(SelectStarActivity.class.getName())) {
				SelectStarActivity picker = open(SelectStarActivity.class, next);
				// The star grid fills from the server's answer; waiting for a visible grid with at
				// least one item keeps the click below off an empty grid.
				StandInServer.await(() -> {
					GridView grid = (GridView) find(picker.getWindow().getDecorView(), GridView.class);
					return grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
				});
				GridView grid = (GridView) find(picker.getWindow().getDecorView(), GridView.class);
				// Selects the first star, position 0, through the grid's item-click path, as a tap
				// would.
				grid.performItemClick(grid.getChildAt(0), 0, grid.getAdapter().getItemId(0));
				shoot(picker);
				picker.findViewById(R.id.addcontents_right_button_test).performClick();
				// Confirming either starts another screen or only finishes the picker; either one
				// ends the wait.
				StandInServer.await(() -> shadowOf(picker).peekNextStartedActivity() != null || picker.isFinishing());
				shoot(picker);
				System.out.println("second start:");
				// The chosen star is now stored, so the second launch routes from the splash to
				// home.
				next = launch();
			}
			// Opens whichever screen the last intent names, loading its class by name.
			Activity last = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
			if (last instanceof HomeActivity) {
				Activity home = last;
				StandInServer.await(() -> {
					ListView list = (ListView) find(home.getWindow().getDecorView(), ListView.class);
					// Rows beyond the header views mean news items have arrived.
					return list != null && list.getChildCount() > list.getHeaderViewsCount();
				});
				shoot(home);
				ListView list = (ListView) find(home.getWindow().getDecorView(), ListView.class);
				// Taps the first news row, the child just after the headers.
				list.getChildAt(list.getHeaderViewsCount()).performClick();
				next = shadowOf(home).getNextStartedActivity();
				last = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
			}
			System.out.println("reached " + last.getClass().getSimpleName());
		} finally {
			// Always stops the server and clears the property, even when a step throws, so later
			// tests in the same JVM start clean.
			server.stop();
			System.clearProperty("wofans.server");
		}
	}
}
