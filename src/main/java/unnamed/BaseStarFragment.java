/*
 * Abstract base for star-picking fragments. Subclasses fill in star adding and error display,
 * while rankingType and the selection listener are set through factories and setSelectionListener
 * and read by click and load callbacks.
 */
package unnamed;

import cn.com.wo.http.result.GetStarListResult;

import java.util.List;

public abstract class BaseStarFragment extends BaseFragment {
    protected StarSelectionListener selectionListener = null;

    public abstract void addStars(List<GetStarListResult.StarInfo> items);

    public abstract void showFirstPageError(String errorMessage);

    public abstract void showMoreError(String errorMessage);

    protected int rankingType;

    public final void setSelectionListener(StarSelectionListener listener) {
        selectionListener = listener;
    }

}
