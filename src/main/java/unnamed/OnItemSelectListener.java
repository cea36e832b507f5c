/*
 * Receives the ImageFolder chosen in SelectPopupWindow's list, delivered through
 * ItemClickListener2.
 */
package unnamed;

public interface OnItemSelectListener {
    void onItemSelected(ImageFolder imageFolder);
}
