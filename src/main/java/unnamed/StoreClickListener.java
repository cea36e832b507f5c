/*
 * Handles the store button. Only while the pager shows page 1, the store page, it calls onToHome
 * on the existing store fragment; on other pages the tap is ignored.
 */
package unnamed;

import android.view.View;

final class StoreClickListener implements View.OnClickListener {
    private DiscoverFragment fragment;

    StoreClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        if(this.fragment.viewPager.getCurrentItem() == 1) {
            if(this.fragment.storeFragment != null) {
                this.fragment.storeFragment.onToHome();
            }

        }
    }
}
