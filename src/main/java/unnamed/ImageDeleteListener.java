/*
 * Removes the image at the stored position, adds the "add_iamges" placeholder back when room
 * remains, refreshes the grid and reports the remaining count.
 */
package unnamed;

import android.view.View;

final class ImageDeleteListener implements View.OnClickListener {
    private ImageGridAdapter adapter;
    private int position;

    ImageDeleteListener(ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.items.remove(this.position);
        // The grid holds at most nine entries. Removing one of nine images leaves 8, the
        // placeholder is added back, and 9 - (9 - 1) = 1 is shown.
        if (adapter.items.size() < 9 && !adapter.items.contains("add_iamges")) {
            adapter.items.add("add_iamges");
        }
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            if (!adapter.items.contains("add_iamges")) {
                adapter.listener.showRemaining(9 - adapter.items.size());
            } else {
                adapter.listener.showRemaining(9 - (adapter.items.size() - 1));
            }
        }
    }
}
