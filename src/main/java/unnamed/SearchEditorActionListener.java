/*
 * Starts a star search when the keyboard's Search or Go action is pressed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telnonor.activity.SelStarSearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	private SelStarSearchActivity activity;
	
	public SearchEditorActionListener(SelStarSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handle = false;
		// Returning true consumes those two actions. Every other action id returns false, so the
		// editor's default handling still applies.
		if (actionId == EditorInfo.IME_ACTION_SEARCH 
				|| actionId == EditorInfo.IME_ACTION_GO) {
			activity.search(true);
			handle = true;
		}
		return handle;
	}
}
