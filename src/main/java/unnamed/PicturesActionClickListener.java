/*
 * Click handler that only asks the pictures detail activity to reload its pictures; the clicked
 * view is ignored.
 */
package unnamed;

import android.view.View;

import com.telnonor.activity.PicturesDetailActivity;

public final class PicturesActionClickListener implements View.OnClickListener {

    public final void onClick(View v) {
        activity.reloadPictures();
    }

    private PicturesDetailActivity activity;

    public PicturesActionClickListener(PicturesDetailActivity activity) {
        this.activity = activity;
    }
}
