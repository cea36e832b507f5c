/*
 * Context menu info whose constructor ignores the view, position and id it is given.
 */
package unnamed;

import android.view.ContextMenu;
import android.view.View;

public final class ListContextMenuInfo implements ContextMenu.ContextMenuInfo {
	public ListContextMenuInfo(View view, int position, long id) {

	}

}
