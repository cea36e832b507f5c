/*
 * Opens a web view for an image search on the current star. The URL is the fragment's prefix, the
 * star name and the fragment's suffix joined together, and the page title is the star name
 * followed by a fixed suffix.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telnonor.activity.WoOtherWebViewActivity;

/**
 * 图片搜索点击事件
 */
final class ImageSearchClickListener implements View.OnClickListener {
    private ImageSearchFragment fragment = null;

    ImageSearchClickListener(ImageSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent tmpIntent = new Intent(fragment.getActivity(), WoOtherWebViewActivity.class);

        // The name is read from the session at click time, so the search follows whichever star is
        // current when tapped.
        String url = fragment.searchUrlPrefix + UserSession.getCurrentUser().getCurrentStarName() + fragment.searchUrlSuffix;
        tmpIntent = AppUtils.putUrl(tmpIntent, url);

        tmpIntent = AppUtils.putTitle(tmpIntent, UserSession.getCurrentUser().getCurrentStarName() + "的图片搜索");

        fragment.getActivity().startActivity(tmpIntent);
    }
}
