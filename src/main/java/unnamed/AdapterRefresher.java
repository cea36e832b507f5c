/*
 * Runnable that delivers an adapter view's selection-changed callback once its data has settled,
 * re-posting itself to the view while data is still changing.
 */
package unnamed;

import cn.com.wo.hlz.view.AdapterView;

public final class AdapterRefresher implements Runnable
{
    private AdapterView view;

    private AdapterRefresher(AdapterView view)
    {
        this.view = view;
    }

    public AdapterRefresher(AdapterView view, byte unused){
        this(view);
    }

    @Override
    public final void run()
    {
        // Retry later while the adapter data is still changing.
        if (view.dataChanged){
            // Without an adapter the runnable is not re-posted, so the callback is dropped.
            if (view.getAdapter() != null)
                view.post(this);
        }else{
            AdapterView.fireSelectionChanged(view);
            AdapterView.finishSelectionChange(view);
        }
    }
}
