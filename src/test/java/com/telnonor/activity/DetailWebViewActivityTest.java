/*
 * Drives the home screen into the article screen and checks the state the article reaches once its
 * service connection is up: the config state, the session's current star and the storage root. The
 * StandInServer rule supplies the server side for the whole test.
 */
package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnonor.application.HostedWoFansApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;
import stubserver.Steps;
import unnamed.AppStorage;
import unnamed.UserSession;

/** The test host: a news row on the home screen opens the article page, which binds the config service. */
@RunWith(RobolectricTestRunner.class)
public class DetailWebViewActivityTest {

	@Rule
	public StandInServer server = new StandInServer();

	@Test
	public void aNewsRowOpensTheArticleWhichReadsTheSessionThroughTheBoundService() throws Exception {
		HomeActivity home = Steps.home("3,1");
		// The news list fills asynchronously, so the row is polled for before it is looked up
		// again and clicked.
		StandInServer.await(() -> Steps.newsRow(home.getWindow().getDecorView()) != null);
		Steps.newsRow(home.getWindow().getDecorView()).performClick();
		DetailWebViewActivity article = (DetailWebViewActivity) Steps.follow(home);
		// The assertions below read config, so they wait for isServiceConnection to turn true
		// first.
		StandInServer.await(() -> article.isServiceConnection);
		assertEquals(3, article.config.getState());
		assertEquals(3, UserSession.getCurrentUser().getCurrentStarId());
		// The root directory is passed as the failure message, so a mismatch prints the actual
		// path next to the CARD prefix it must start with.
		assertTrue(AppStorage.getInstance().getRootDirectory(),
				AppStorage.getInstance().getRootDirectory().startsWith(HostedWoFansApplication.CARD.getPath()));
	}
}
