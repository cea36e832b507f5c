/*
 * Click listener that passes the star-selection screen's confirm tap directly to
 * SelectStarActivity.submitSelectedStars, with no checks of its own.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.SelectStarActivity;

public final class SelectStarClickListener2 implements View.OnClickListener {
    
    private SelectStarActivity selectStarActivity;
    
    public SelectStarClickListener2(final SelectStarActivity aActivity) {
        this.selectStarActivity = aActivity;
    }
    
    @Override
    public final void onClick(View v) {
        this.selectStarActivity.submitSelectedStars();
    }
    
}
