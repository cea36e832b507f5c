/*
 * Keeps the gallery's page counter in step with the selected page, and, when enabled, clears
 * hardware layers on the pager's children once scrolling begins.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.telnonor.gallery.GalleryActivity;

public final class GalleryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private boolean useHardwareLayer;
	private GalleryActivity activity;

	public GalleryPageChangeListener(GalleryActivity activity, boolean useHardwareLayer) {
		this.activity = activity;
		this.useHardwareLayer = useHardwareLayer;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		// Any state other than idle, dragging or settling, drops every child's layer to none;
		// nothing here restores them.
		if (state != ViewPager.SCROLL_STATE_IDLE && useHardwareLayer) {
			final int childCount = GalleryActivity.getViewPager(activity).getChildCount();
			for (int i = 0; i < childCount; i++) {
				final View childAt = GalleryActivity.getViewPager(activity).getChildAt(i);
				if (childAt.getLayerType() != View.LAYER_TYPE_NONE) {
					childAt.setLayerType(View.LAYER_TYPE_NONE, null);
				}
			}
		}
	}

	@Override
	public final void onPageSelected(int position) {
		super.onPageSelected(position);
		// Positions are zero-based and the counter one-based: page 0 shows "1".
		GalleryActivity.getIndexView(activity).setText(String.valueOf(position + 1));
	}
}
