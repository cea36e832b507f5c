/*
 * Toggles the video player between fullscreen and windowed mode on each click, using the
 * activity's isPlaying flag as the current mode.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

import com.telnonor.activity.VideoViewPlayingNewActivity;

public final class FullscreenToggleClickListener
  implements View.OnClickListener
{
  /**
   * The activity's isPlaying flag is read and flipped by every click. True means the next click
   * goes fullscreen, and false means it goes back to windowed.
   */
  private VideoViewPlayingNewActivity activity;

  public FullscreenToggleClickListener(VideoViewPlayingNewActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // Switches between fullscreen landscape and windowed portrait.
    if (VideoViewPlayingNewActivity.isPlaying(this.activity))
    {
      VideoViewPlayingNewActivity.setPlaying(this.activity, false);
      WindowManager.LayoutParams fullscreenAttributes = this.activity.getWindow().getAttributes();
      // ORs in bit 0x400. Attributes must be written back through setAttributes, because changing
      // the copy alone has no effect.
      fullscreenAttributes.flags = (0x400 | fullscreenAttributes.flags);
      this.activity.getWindow().setAttributes(fullscreenAttributes);
      this.activity.getWindow().addFlags(512);
      this.activity.setRequestedOrientation(0);
      return;
    }
    VideoViewPlayingNewActivity.setPlaying(this.activity, true);
    WindowManager.LayoutParams windowedAttributes = this.activity.getWindow().getAttributes();
    // 0xFFFFFBFF is the bitwise complement of 0x400, so this clears only the bit set by the
    // fullscreen branch. For example, flags 0x500 become 0x100.
    windowedAttributes.flags = (0xFFFFFBFF & windowedAttributes.flags);
    this.activity.getWindow().setAttributes(windowedAttributes);
    // Removes flag 512 again, undoing the addFlags call in the fullscreen branch.
    this.activity.getWindow().clearFlags(512);
    this.activity.setRequestedOrientation(1);
  }
}
