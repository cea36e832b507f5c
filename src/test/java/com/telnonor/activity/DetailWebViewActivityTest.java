package com.telnonor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnonor.application.HostedWoFansApplication;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;
import stubserver.Steps;
import unnamed.AppStorage;
import unnamed.NewsListAdapter;
import unnamed.UserSession;

/** The test host: a news row on the home screen opens the article page, which binds the config service. */
@RunWith(RobolectricTestRunner.class)
public class DetailWebViewActivityTest {

	@Rule
	public StandInServer server = new StandInServer();

	@Test
	public void aNewsRowOpensTheArticleWhichReadsTheSessionThroughTheBoundService() throws Exception {
		HomeActivity home = Steps.home("3,1");
		StandInServer.await(() -> newsList(home.getWindow().getDecorView()) != null);
		ListView list = newsList(home.getWindow().getDecorView());
		int row = list.getHeaderViewsCount();
		list.getChildAt(row).performClick();
		DetailWebViewActivity article = (DetailWebViewActivity) Steps.follow(home);
		StandInServer.await(() -> article.isServiceConnection);
		assertEquals(3, article.config.getState());
		assertEquals(3, UserSession.getCurrentUser().getCurrentStarId());
		assertTrue(AppStorage.getInstance().getRootDirectory(),
				AppStorage.getInstance().getRootDirectory().startsWith(HostedWoFansApplication.CARD.getPath()));
	}

	/** The shown news list once it has rows (the home screen has other lists with headers), or null. */
	private static ListView newsList(View root) {
		if (root instanceof ListView && root.isShown() && ((ListView) root).getAdapter() instanceof HeaderViewListAdapter
				&& ((HeaderViewListAdapter) ((ListView) root).getAdapter()).getWrappedAdapter() instanceof NewsListAdapter) {
			ListView list = (ListView) root;
			return list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount() ? list : null;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				ListView found = newsList(((ViewGroup) root).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
