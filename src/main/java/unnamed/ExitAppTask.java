/*
 * On a crash, finishes the activities held by ActivityCollector and then ends the process with
 * status 0.
 */
package unnamed;

import com.telnonor.application.WoFansApplication;

public final class ExitAppTask extends CrashHandler {

	public ExitAppTask(WoFansApplication application) {
	}

	@Override
	public final void onCrash() {
		ActivityCollector.finishAll();
		System.exit(0);
	}
}
