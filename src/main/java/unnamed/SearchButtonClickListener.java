/*
 * Opens a web search for the current star's videos when the title is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telnonor.activity.WoOtherWebViewActivity;

final class SearchButtonClickListener implements View.OnClickListener {
	private MvCollectionFragment fragment;

	SearchButtonClickListener(MvCollectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// Both the URL and the page title are built from the current user's star name, read from
		// UserSession each time.
		String url = fragment.searchUrlBase + UserSession.getCurrentUser().getCurrentStarName();
		Intent intent = AppUtils.putUrl(
				new Intent(fragment.getActivity(), WoOtherWebViewActivity.class),
				url);
		intent = AppUtils.putTitle(intent, UserSession.getCurrentUser().getCurrentStarName() + "的视频搜索");
		fragment.getActivity().startActivity(intent);
	}
}
