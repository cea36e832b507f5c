/*
 * Dispatches clicks on three views of the star search screen, compared by identity. The empty
 * layout closes the screen, the result layout reruns the search, and the retry text opens the
 * feedback screen with "search_star" set to true. Any other view does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telnonor.activity.SelStarSearchActivity;
import com.telnonor.activity.SettingFeedbackActivity;

public final class SearchClickListener implements View.OnClickListener {
	private SelStarSearchActivity activity;
	
	public SearchClickListener(SelStarSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v == SelStarSearchActivity.getEmptyLayout(activity)) {
			activity.finish();
		} else if (v == SelStarSearchActivity.getSearchResultLayout(activity)) {
			activity.search(true);
		} else if (v == SelStarSearchActivity.getRetryText(activity)) {
			Intent intent = new Intent(activity.mContext, SettingFeedbackActivity.class);
			intent.putExtra("search_star", true);
			activity.startActivity(intent);
		}
	}
}
