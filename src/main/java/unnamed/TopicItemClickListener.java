/*
 * Forwards list item taps to TopicListFragment.onItemClick with the raw position, header rows
 * included. The fragment subtracts the header count itself.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class TopicItemClickListener implements AdapterView.OnItemClickListener {
    private TopicListFragment fragment;
    TopicItemClickListener(TopicListFragment topiclistfragment) {
        fragment = topiclistfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        fragment.onItemClick(position);
    }
}
