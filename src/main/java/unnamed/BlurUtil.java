/*
 * Blurs a bitmap by running repeated box-blur passes over its ARGB pixels and wraps the result in
 * a new drawable. Each boxBlurPass writes its output transposed, so calling it twice with width
 * and height swapped blurs the rows, then the columns, and leaves the pixels in their original
 * layout.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class BlurUtil {
	private static int radiusX = 20;
	private static int radiusY = 20;
	private static int passCount = 8;

	public static Drawable blurBitmap(Bitmap data) {
		int w = data.getWidth();
		int h = data.getHeight();
		int ro = radiusX;
		int oo = radiusY;
		int rx = ro;
		int ry = oo;
		int pc = passCount;
		// Each radius is capped at a quarter of its side, and the pass count is scaled with it.
		// For example, width 40 gives rx 10 and pc 8*10/20 = 4.
		if (rx * 4 > w) {
			rx = w / 4;
			pc = (pc * rx) / (ro);
		}
		// The height cap keeps whichever pass count is smaller. An image under 4 pixels wide or
		// high gets radius 0 and pass count 0, so it is copied unblurred.
		if (ry * 4 > h) {
			ry = h / 4;
			int nops = (pc * ry) / (oo);
			if (nops < pc)
				pc = nops;
		}
		int[] pix = new int[w * h];
		int[] pix_ = new int[w * h];
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		data.getPixels(pix, 0, w, 0, 0, w, h);

		for (int i = 0; i < pc; i++) {
			boxBlurPass(pix, pix_, w, h, rx);
			boxBlurPass(pix_, pix, h, w, ry);
		}

		bitmap.setPixels(pix, 0, w, 0, 0, w, h);
		return new BitmapDrawable(bitmap);
	}

	private static void boxBlurPass(int input[], int output[], int w, int h, int r) {
		final int wm = w - 1;
		final int div = r * 2 + 1;
		// Channel sums reach at most 255*div, so the table turns each sum into its average without
		// a division per pixel.
		final int[] lookup = new int[256 * div];
		for (int i = 0; i < 256 * div; i++) {
			lookup[i] = i / div;
		}

		int[] pix = input;
		int[] pix_ = output;
		int rowFirst = 0;
		for (int y = 0; y < h; y++) {
			int a = 0;
			int r_ = 0;
			int g = 0;
			int b = 0;
			// Window indices outside the row are clamped to the edge pixel, which repeats it.
			for (int i = -r; i <= r; i++) {
				int ic = i;
				if (ic < 0) {
					ic = 0;
				} else if (ic > wm) {
					ic = wm;
				}

				int c = pix[rowFirst + ic];
				a += (c >> 24) & 0xff;
				r_ += (c >> 16) & 0xff;
				g += (c >> 8) & 0xff;
				b += c & 0xff;
			}
			int oi = y;
			for (int x = 0; x < w; x++) {
				int p1 = lookup[a] << 24;
				int p2 = lookup[r_] << 16;
				int p3 = lookup[g] << 8;
				int p4 = lookup[b];
				pix_[oi] = p1 | p2 | p3 | p4;
				int ncol = x + r + 1;
				int oc = x - r;
				if (ncol > wm)
					ncol = wm;
				if (oc < 0)
					oc = 0;
				int nc = pix[rowFirst + ncol];
				int oc_ = pix[rowFirst + oc];
				// Alpha is shifted before masking because masking with 0xff000000 first would give
				// a negative int; red and green subtract masked values and then shift.
				a += ((nc >> 24) & 0xff) - ((oc_ >> 24) & 0xff);
				r_ += ((nc & 0xff0000) - (oc_ & 0xff0000)) >> 16;
				g += ((nc & 0xff00) - (oc_ & 0xff00)) >> 8;
				b += (nc & 0xff) - (oc_ & 0xff);
				oi += h;
			}
			rowFirst += w;
		}
	}
}
