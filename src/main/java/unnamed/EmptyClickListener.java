/*
 * Click listener that ignores its fragment argument and does nothing.
 */
package unnamed;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {

    EmptyClickListener(NewsListFragment fragment) {
    }

    @Override
    public void onClick(View view) {
    }
}
