/*
 * ViewPager listener that keeps TopTab's selected tab in step with the pager and forwards all
 * three callbacks to TopTab's delegate listener. The delegate is fetched again on every event, so
 * one set later still gets calls.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.telnonor.control.TopTab;

/**
 * Page listener TopTab puts on its ViewPager: a page swiped to selects the matching tab, and every
 * event is passed on to the tab's delegate listener when one is set.
 */
public final class PageChangeDelegate implements ViewPager.OnPageChangeListener {
	private TopTab topTab;

	private PageChangeDelegate(TopTab topTab) {
		this.topTab = topTab;
	}

	/**
	 * The byte argument is ignored.
	 */
	public PageChangeDelegate(TopTab topTab, byte unused) {
		this(topTab);
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		if (topTab.getDelegatePageListener() != null) {
			topTab.getDelegatePageListener().onPageScrollStateChanged(state);
		}
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (topTab.getDelegatePageListener() != null) {
			topTab.getDelegatePageListener().onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public final void onPageSelected(int position) {
		// A tab click already selected its tab; only a swipe needs the tab to follow.
		if (TopTab.getSelectedIndex(topTab) != position) {
			topTab.selectTab(position);
		}
		// The delegate hears onPageSelected after the tab has been updated.
		if (topTab.getDelegatePageListener() != null) {
			topTab.getDelegatePageListener().onPageSelected(position);
		}
	}
}
