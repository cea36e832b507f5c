/*
 * Tag object for MyCollectionAdapter rows. It caches a row's child views so a recycled row skips
 * the lookups, and records contentType and viewType, which the adapter compares to decide whether
 * a recycled row fits the next entry.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnonor.control.CircularImageView;
import com.telnonor.control.IconfontView;
import com.telnonor.control.TimeTextView;

import java.util.ArrayList;
import java.util.List;

public final class ViewHolder2
{
  public int contentType;
  public int viewType;
  public TextView title;
  public TextView source;
  public TextView commentCount;
  public TimeTextView time;
  public ImageView typeIcon;
  public CircularImageView avatar;
  public TextView nickName;
  public TextView level;
  public IconfontView upIcon;
  public TextView upCount;
  public TextView topLabel;
  public TextView choiceLabel;
  /**
   * When all three lists are filled together, index j of images, imageFrames and playIcons belongs
   * to the same thumbnail.
   */
  public List<ImageView> images = new ArrayList<ImageView>(3);
  public List<FrameLayout> imageFrames = new ArrayList<FrameLayout>(3);
  public List<IconfontView> playIcons = new ArrayList<IconfontView>(3);

  public ViewHolder2(MyCollectionAdapter adapter) {}
}
