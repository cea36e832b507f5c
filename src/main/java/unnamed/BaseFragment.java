/*
 * Gives content-page fragments a Context by returning their hosting activity.
 */
package unnamed;

import android.content.Context;

/**
 * Base for the content pages. Adds getContext, which support-v4 19.1.0 lacks on Fragment.
 */
public abstract class BaseFragment extends BaseTabFragment {

    /**
     * The hosting activity, or null while the fragment is detached.
     */
    public Context getContext() {
        return getActivity();
    }
}
