/*
 * Gives ViewPager pages a shrink-and-fade effect as they move off centre, and hides pages further
 * than one width away.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class DepthPageTransformer implements ViewPager.PageTransformer {
	private static float minScale = 0.85f;
	private static float minAlpha = 0.5f;

	@Override
	public final void transformPage(View page, float position) {
		final int pageWidth = page.getWidth();
		final int pageHeight = page.getHeight();

		if (position < -1) {
			page.setAlpha(0);
		} else if (position <= 1) {
			// Example: position 0.3 gives max(0.85, 0.7) = 0.85, so the scale never drops below
			// 0.85 within one page width.
			float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
			float vertMargin = pageHeight * (1 - scaleFactor) / 2;
			float horzMargin = pageWidth * (1 - scaleFactor) / 2;
			if (position < 0) {
				page.setTranslationX(horzMargin - vertMargin / 2);
			} else {
				page.setTranslationX(-horzMargin + vertMargin / 2);
			}

			page.setScaleX(scaleFactor);
			page.setScaleY(scaleFactor);
			// Alpha maps scale 0.85..1 linearly onto 0.5..1: at scale 0.85 the page is half
			// transparent, at 1 fully opaque.
			page.setAlpha(minAlpha +
					(scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha));
		} else {
			page.setAlpha(0);
		}
	}
}
