/*
 * Keeps HomeActivity's tabs in step with the ViewPager by passing each selected page position to
 * updateTabs; scroll and scroll-state events are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.telnonor.activity.HomeActivity;

/**
 * 主界面ViewPager页面切换监听
 * 
 */
public final class HomePageChangeListener implements ViewPager.OnPageChangeListener {

	private HomeActivity activity;

	public HomePageChangeListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		activity.updateTabs(position);
	}

}
