/*
 * Plain holder for a popup menu entry, made of an icon, a title and an Intent.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public final class MenuItem2 {
	public Drawable icon;
	public Intent intent;
	public CharSequence title;
}
