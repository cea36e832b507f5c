/*
 * Runs an incremental star search as the user types. beforeTextChanged remembers the non-blank
 * text as it was before the edit. afterTextChanged compares the new text with it and searches only
 * when the text is non-blank and has changed. A request still loading is cancelled and cleared
 * before the new search; the Log.e calls only trace these steps.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.telnonor.activity.SelStarSearchActivity;

public final class SearchTextWatcher implements TextWatcher {
	private SelStarSearchActivity activity;
	
	public SearchTextWatcher(SelStarSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		Log.e("SelStarSearchActivity", "afterTextChanged-----------------------");
		Log.e("SelStarSearchActivity", "afterTextChanged---s:" + s);
		Log.e("SelStarSearchActivity", "afterTextChanged->任性--" + SelStarSearchActivity.getSearchKeyword(activity));
		// For example, editing "ab" to "abc" first stores "ab", then sees a difference and
		// searches. Clearing the box leaves blank text, so no search runs.
		if (!StringUtils.isBlank(s.toString()) && !(s.toString().equals(SelStarSearchActivity.getSearchKeyword(activity)))) {
			Log.e("SelStarSearchActivity", "afterTextChanged->>>doSearchRequest");
			// Cancellation happens only while isLoading is set, which SelStarSearchCallback sets
			// in onStart and clears on each reply.
			if (SelStarSearchActivity.getSearchRequest(activity) != null && activity.isLoading) {
				SelStarSearchActivity.getSearchRequest(activity).cancel(true);
				SelStarSearchActivity.clearSearchRequest(activity, null);
			}
			activity.search(false);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		Log.e("SelStarSearchActivity", "beforeTextChanged----------------------->" + SelStarSearchActivity.getSearchKeyword(activity));
		Log.e("SelStarSearchActivity", "beforeTextChanged---s:" + s 
				+ " start:" + start + " count:" + count + " after:" + after);
		// Blank text never replaces the keyword, so when typing starts from an empty field the
		// previous keyword is kept.
		if (!StringUtils.isBlank(s.toString())) {
			SelStarSearchActivity.setSearchKeyword(activity, s.toString());
		}
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		Log.e("SelStarSearchActivity", "onTextChanged-----------------------");
		Log.e("SelStarSearchActivity", "onTextChanged---s:" + s 
				+ " start:" + start + " before:" + before + " count:" + count);
	}
}
