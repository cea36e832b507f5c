/*
 * Opens a web-view activity for a rules page. It builds an Intent to WoOtherWebViewActivity,
 * attaches a fixed URL and title through AppUtils, and starts the activity from the fragment's
 * host activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telnonor.activity.WoOtherWebViewActivity;

final class RuleClickListener implements View.OnClickListener {
    private DiscoverFragment fragment;

    RuleClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        Intent intent = AppUtils.withTitle(AppUtils.withUrl(new Intent(this.fragment.getActivity(), WoOtherWebViewActivity.class), "http://203.0.113.3:8080/client/rule.html"), "打榜规则");
        this.fragment.getActivity().startActivity(intent);
    }
}
