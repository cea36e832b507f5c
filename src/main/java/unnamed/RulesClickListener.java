/*
 * Opens the ranking rules page in a web view activity with a fixed title when the rules text in
 * the top-three view is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telnonor.activity.WoOtherWebViewActivity;

final class RulesClickListener implements View.OnClickListener {
	private FansRankFragment fragment;
	
	RulesClickListener(FansRankFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// This check makes the listener ignore clicks from any other view it is attached to.
		if (v == fragment.rulesView) {
			String path = "http://203.0.113.10:8080/fansclient/sf/rule.html";
			Intent intent = new Intent(fragment.getActivity(), WoOtherWebViewActivity.class);
			intent = AppUtils.putUrl(intent, path);
			intent = AppUtils.putTitle(intent, "打榜规则");
			fragment.getActivity().startActivity(intent);
		}
	}
}
