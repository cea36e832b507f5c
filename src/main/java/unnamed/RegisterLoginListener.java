/*
 * Click handler on the registration screen whose only action is calling openElseWay on
 * RegisterActivity.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.RegisterActivity;

public final class RegisterLoginListener implements View.OnClickListener {
	private RegisterActivity activity;
	
	public RegisterLoginListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.openElseWay();
	}
}
