/*
 * Keeps the tabs of SelectStarActivity in step with its pager. Each newly selected page index is
 * passed to refreshTab, and the scroll callbacks are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.telnonor.activity.SelectStarActivity;

public final class StarPageChangeListener2 implements ViewPager.OnPageChangeListener {
	private SelectStarActivity activity;

	public StarPageChangeListener2(SelectStarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public final void onPageSelected(int index) {
		activity.refreshTab(index);
	}
}
