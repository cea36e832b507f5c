/*
 * Wraps one playing activity so that whoever holds this object can close it: finishActivity calls
 * finish on it.
 */
package unnamed;

import com.telnonor.activity.VideoViewPlayingNewActivity;

public class PlayingActivityController {
     public final VideoViewPlayingNewActivity activity; 

     public PlayingActivityController(VideoViewPlayingNewActivity activity) {
         this.activity = activity;
     }

     public void finishActivity() {
         activity.finish();
     }
}
