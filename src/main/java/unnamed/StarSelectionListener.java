/*
 * Callbacks from the star grid: select and deselect come from cell taps, and onSelectionChanged
 * follows each successful page load.
 */
package unnamed;

import cn.com.wo.http.result.GetStarListResult;
import cn.com.wo.http.result.GetStarListResult.StarInfo;

public interface StarSelectionListener {
    public void onStarSelected(GetStarListResult.StarInfo info);

    public void onStarDeselected(GetStarListResult.StarInfo info);

    public void onSelectionChanged();
}
