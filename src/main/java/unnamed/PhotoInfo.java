/*
 * Holder of one screen rectangle; the field is final, but the RectF itself can change.
 */
package unnamed;

import android.graphics.RectF;

/**
 * Where a photo is drawn on screen: the target PhotoView animates its image to when it hides.
 */
public final class PhotoInfo {
	public final RectF imageRect;

	public PhotoInfo(RectF imageRect) {
		this.imageRect = imageRect;
	}
}
