/*
 * Single-method callback that receives four int values.
 */
package unnamed;

public interface OnBoundsChangedListener {
    void onBoundsChanged(int i, int i2, int i3, int i4);
}
