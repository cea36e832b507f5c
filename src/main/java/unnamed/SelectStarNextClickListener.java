/*
 * Stores the adapter's current stars as the user's select list, then opens the star search screen.
 * Request code 1000 marks that screen's result when it returns.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telnonor.activity.SelStarSearchActivity;
import com.telnonor.activity.SelectStarActivity;

public final class SelectStarNextClickListener implements View.OnClickListener {
	private SelectStarActivity activity;
	
	public SelectStarNextClickListener(SelectStarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		UserSession.getCurrentUser().setSelectList( activity.starAdapter.getItems());
		Intent selectIntent = new Intent(activity.context, SelStarSearchActivity.class);
		activity.startActivityForResult(selectIntent, 1000);
	}
}
