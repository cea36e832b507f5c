/*
 * Supplies gallery page fragments by position, reusing ones recorded in the activity's page map
 * and otherwise creating them from the activity's URL list. The page count is the URL count, and
 * whichever fragment becomes primary is stored back into the map under its position.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.telnonor.gallery.GalleryActivity;

public final class GalleryPagerAdapter extends FragmentPagerAdapter {
	private GalleryActivity activity;

	public GalleryPagerAdapter(GalleryActivity activity, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
	}

	@Override
	public final Fragment getItem(int position) {
		GalleryPageFragment fragment = GalleryActivity.getPageFragments(activity).get(position);
		if (fragment == null) {
			// When the start page is built, the activity is notified before the fragment exists,
			// and only that page is flagged as first-open.
			if (GalleryActivity.getStartPosition(activity) == position) {
                    /*如果是第一次查看图片*/
				GalleryActivity.onStartPageRequested(activity);
			}

			fragment = GalleryPageFragment.newInstance(
					(String) GalleryActivity.getImageUrls(activity).get(position),
					GalleryActivity.getStartPosition(activity) == position);
			GalleryActivity.setPageCreated(activity, true);
			GalleryActivity.getPageFragments(activity).put(position, fragment);
		}

		return fragment;
	}

	@Override
	public final int getCount() {
		return GalleryActivity.getImageUrls(activity).size();
	}

	@Override
	public final void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);

		if (object instanceof Fragment) {
			GalleryActivity.getPageFragments(activity).put(position, (GalleryPageFragment) object);
		}
	}
}
