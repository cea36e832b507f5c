package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;

/**
 * Starts the stand-in server on a loopback port for one test and points the app at it through the
 * request layer's setting; waits for the app's background requests while running the main looper.
 */
public final class StandInServer extends ExternalResource {

	public FansServer server;

	@Override
	protected void before() throws Throwable {
		server = new FansServer(new File("stubs/server/seed.json"), null, System.out);
		System.setProperty("wofans.server", server.start(0));
	}

	@Override
	protected void after() {
		Steps.stopServices();
		System.clearProperty("wofans.server");
		server.stop();
	}

	/** Runs the main looper until the condition holds (the app's callbacks arrive there). */
	public static void await(Callable<Boolean> condition) throws Exception {
		// Allows ten seconds in all. Each pass runs the due main-looper work, where the app's
		// callbacks land, then sleeps 10 ms so that background threads can progress.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}
}
