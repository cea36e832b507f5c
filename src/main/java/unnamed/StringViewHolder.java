/*
 * Caches the single text view of a string row.
 */
package unnamed;

import android.widget.TextView;

public final class StringViewHolder {
    public TextView text;

    public StringViewHolder(StringListAdapter adapter) {}
}
