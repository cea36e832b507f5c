/*
 * Empty holder set as a placeholder row's tag; it keeps no views.
 */
package unnamed;

public final class PlaceholderViewHolder {
	
	public PlaceholderViewHolder(PlaceholderAdapter adapter) { }
	
}
