/*
 * A second Universal Image Loader listener whose callbacks all do nothing, for loads that need no
 * handling of start, completion, failure or cancellation. The constructor ignores the
 * ImageLoaderHelper it is given and stores nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class EmptyImageLoadingListenerAlt implements ImageLoadingListener {

    EmptyImageLoadingListenerAlt(ImageLoaderHelper imageLoader) {

    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }
}
