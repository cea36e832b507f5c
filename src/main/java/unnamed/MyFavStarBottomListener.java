/*
 * Scroll-end listener for a grid that only writes a verbose log entry; the activity passed in is
 * not kept.
 */
package unnamed;

import android.util.Log;

import com.telnonor.activity.MyFavStarActivity;

public final class MyFavStarBottomListener implements ScrollEndListener {
	public MyFavStarBottomListener(MyFavStarActivity activity) {
	}

	@Override
	public void onScrollEnd() {
		Log.v("Tag", "gridview onBottom");

	}

}
