/*
 * Turns a tap on a star cell into a select or deselect event for the selection listener, based on
 * whether the adapter marks that position as selected. The adapter is not changed here, and taps
 * are ignored when no listener is set.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.com.wo.http.result.GetStarListResult;
import cn.com.wo.http.result.GetStarListResult.StarInfo;

final class StarGridItemClickListener implements AdapterView.OnItemClickListener {
    private StarGridFragment fragment;

    StarGridItemClickListener(StarGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.selectionListener == null) {
            return;
        }

        if (fragment.adapter.isStarSelected(position)) {
            fragment.selectionListener.onStarDeselected((GetStarListResult.StarInfo) fragment.adapter.getItems().get(position));
        } else {
            fragment.selectionListener.onStarSelected((GetStarListResult.StarInfo) fragment.adapter.getItems().get(position));
        }
    }

}
