/*
 * Callback for an asynchronous bitmap load, reporting either failure or the loaded bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract interface BitmapLoadCallback {
    public abstract void onFailure();

    public abstract void onSuccess(Bitmap bitmap);
}
