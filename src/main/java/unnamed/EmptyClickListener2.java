/*
 * A click listener that ignores both its activity argument and every click.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.SelectStarActivity;

public final class EmptyClickListener2 implements View.OnClickListener {
	public EmptyClickListener2(SelectStarActivity activity) {

	}

	@Override
	public final void onClick(View v) {

	}
}
