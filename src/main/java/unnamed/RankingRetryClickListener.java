/*
 * Retry tap on a ranking list's reload prompt: the fragment's request is moved back one page
 * before loadMore is called on the fragment.
 */
package unnamed;

import android.view.View;

import com.telnonor.fragment.RankingChildFragment;

public final class RankingRetryClickListener implements View.OnClickListener {
    private RankingChildFragment fragment;

    public RankingRetryClickListener(RankingChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RankingChildFragment.getRequest(fragment).previousPage();
        fragment.loadMore();
    }
}
