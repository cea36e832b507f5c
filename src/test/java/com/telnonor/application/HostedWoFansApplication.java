package com.telnonor.application;

/**
 * The app's application as Robolectric hosts it. Robolectric ends every test with onTerminate(),
 * which only emulated processes ever call; the app's own onTerminate() exits the process, which
 * would end the whole test run, so here it ends the application without that.
 */
public class HostedWoFansApplication extends WoFansApplication {

	@Override
	public void onTerminate() {
	}
}
