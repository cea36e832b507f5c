/*
 * A Universal Image Loader listener whose four callbacks do nothing, for loads that need no
 * progress or result handling. The ImageLoaderHelper passed to the constructor is not kept, so
 * creating this listener has no side effect on the loader.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class EmptyImageLoadingListener implements ImageLoadingListener {

    EmptyImageLoadingListener(ImageLoaderHelper imageLoader) {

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
