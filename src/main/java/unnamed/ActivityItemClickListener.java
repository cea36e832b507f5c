package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row-click listener for the activity list. Its constructor stores nothing and its click handler
 * has an empty body.
 */
final class ActivityItemClickListener implements AdapterView.OnItemClickListener {
    ActivityItemClickListener(ActivityListFragment fragment) {
    }

    public final void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
    }
}
