/*
 * Argument-free callback: it reports only that the selection changed, not which picture.
 */
package unnamed;

/**
 * Told by PicChooserAdapter after each picture is added to or removed from the selection.
 */
public interface SelectionListener {
	void onSelectionChanged();
}
