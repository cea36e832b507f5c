/*
 * Parcelable creator that rebuilds AbsListView.SavedState from a parcel and allocates typed arrays
 * of it, as Android's Parcelable.Creator contract needs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.wo.hlz.view.AbsListView;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AbsListView.SavedState(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AbsListView.SavedState[size];
    }
}
