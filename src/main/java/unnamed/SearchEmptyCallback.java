/*
 * A scroll-end listener that does nothing and keeps no reference to its activity.
 */
package unnamed;

import com.telnonor.activity.SelStarSearchActivity;

public final class SearchEmptyCallback implements ScrollEndListener {
	public SearchEmptyCallback(SelStarSearchActivity activity) {
		
	}

	@Override
	public final void onScrollEnd() {
	}
}
