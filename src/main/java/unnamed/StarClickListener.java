/*
 * Handles a click on a star cell in DraggableGridView by removing that star from the grid, using
 * the star's id.
 */
package unnamed;

import android.view.View;

import cn.com.wo.http.result.GetStarListResult;
import cn.com.wo.http.result.GetStarListResult.StarInfo;

import com.telnonor.control.DraggableGridView;

public final class StarClickListener implements View.OnClickListener {
    /**
     * The star this cell shows; its id decides what removeStar removes.
     */
    private GetStarListResult.StarInfo starInfo;
    private DraggableGridView grid;

    public StarClickListener(DraggableGridView draggableGridView, GetStarListResult.StarInfo info) {
        this.grid = draggableGridView;
        this.starInfo = info;
    }

    @Override
    public final void onClick(View view) {
        if (this.grid.itemListener != null) {
            ListStateProvider provider = this.grid.itemListener;
            GetStarListResult.StarInfo info = this.starInfo;
        }
        // Removal happens whether or not the grid has an item listener.
        this.grid.removeStar(this.starInfo.getStarid());
    }
}
