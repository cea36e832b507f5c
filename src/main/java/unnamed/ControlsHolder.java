/*
 * Holder with no state; its constructor ignores the given video view.
 */
package unnamed;

import com.telnonor.video.FansVideoView;

public class ControlsHolder
{

    public ControlsHolder(FansVideoView videoView)
    {
    }

}
