/*
 * Listens to an adapter's data-set notifications and updates the bookkeeping fields of one
 * AdapterView, then asks it to recheck focus and lay out again. When data is invalidated and the
 * adapter has stable ids, the view's state is saved here. A later change that takes the item count
 * from zero to above zero restores that state once and then drops it.
 */
package unnamed;

import android.database.DataSetObserver;
import android.os.Parcelable;

import cn.com.wo.hlz.view.AdapterView;

public class AdapterViewDataObserver extends DataSetObserver {
    /**
     * Set only by an invalidation with stable ids; cleared when it is restored or when
     * clearSavedState is called.
     */
    private Parcelable savedState;
	private AdapterView adapterView;

	public AdapterViewDataObserver(AdapterView adapterView) {
		this.savedState=null;
		this.adapterView=adapterView;
	}
	
	public void clearSavedState() {
        savedState = null;
    }
	
	@Override
	public void onChanged() {
		// The old count is copied before the new count is read so that the empty-to-non-empty
		// check below compares the two.
		adapterView.dataChanged = true;
		adapterView.oldItemCount = adapterView.itemCount;
		adapterView.itemCount = adapterView.getAdapter().getCount();
		// 数据从无到有时恢复之前保存的状态
		if (adapterView.getAdapter().hasStableIds() && savedState != null &&
			 adapterView.oldItemCount == 0 && adapterView.itemCount > 0) {
			 AdapterView.restoreState(adapterView, savedState);
			 savedState = null;
		} else {
			 adapterView.rememberSyncState();
		}
		adapterView.checkFocus();
		adapterView.requestLayout();
	}

    @Override
    public void onInvalidated() {
    	adapterView.dataChanged = true;
		if (adapterView.getAdapter().hasStableIds()) {
			savedState = AdapterView.saveState(adapterView);
		 }
		adapterView.oldItemCount = adapterView.itemCount;
		adapterView.itemCount = 0;
		adapterView.nextSelectedPosition = -1;
		adapterView.nextSelectedRowId = Long.MIN_VALUE;
		adapterView.selectedPosition = -1;
		adapterView.selectedRowId = Long.MIN_VALUE;
		adapterView.needSync = false;
		adapterView.checkFocus();
		adapterView.requestLayout();
    }
}
