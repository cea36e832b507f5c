/*
 * Rebuilds AbsHorizontalListView.SavedState objects from a Parcel when Android restores that
 * view's saved state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.wo.hlz.view.AbsHorizontalListView;

public final class SavedStateCreator2
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return new AbsHorizontalListView.SavedState(parcel, (byte)0);
  }

  @Override
  public final Object[] newArray(int size)
  {
    // Returns an array of the requested size, with every slot null.
    return new AbsHorizontalListView.SavedState[size];
  }
}
