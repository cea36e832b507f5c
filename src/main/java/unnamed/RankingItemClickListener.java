/*
 * Item click listener for ranking lists that does nothing on a click; the fragment passed to the
 * constructor is not stored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.telnonor.fragment.RankingChildFragment;

public final class RankingItemClickListener implements AdapterView.OnItemClickListener {
    public RankingItemClickListener(RankingChildFragment fragment) {
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
