/*
 * Receives only the position; looking up the item is left to the implementer.
 */
package unnamed;

/**
 * Told the position of the item tapped in a HorizontalListView.
 */
public interface ItemSelectCallback {
	void onItemSelected(int position);
}
