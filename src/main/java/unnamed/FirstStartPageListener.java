/*
 * Keeps FirstStartActivity's page index equal to the selected ViewPager page, writing it only when
 * the value changes; reselecting the stored page leaves it untouched.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.telnonor.activity.FirstStartActivity;

/**
 * FirstStartActivity的ViewPager页面改变监听，更改后更新pageIndex
 */
public final class FirstStartPageListener extends ViewPager.SimpleOnPageChangeListener {
	private FirstStartActivity activity;

	public FirstStartPageListener(FirstStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageSelected(int position) {
		if (FirstStartActivity.getPageIndex(activity) != position)
			FirstStartActivity.setPageIndex(activity, position);
	}
};
