/*
 * Callback for a wheel's value changes, item selection and scroll offsets.
 */
package unnamed;

public interface ValueListener {
	void onValueChanged(String viewId, boolean scrolling, int value);

	void onItemSelected(int index);

	void onScroll(int x, int y);
}
