/*
 * Bridges an inline video view to the full-screen player activity: it either restarts the view's
 * current video or hands the video path and a start position to the activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.telnonor.activity.VideoViewPlayingNewActivity;
import com.telnonor.video.FansVideoView;

public class FullscreenLauncher
{
    final FansVideoView videoView;

    public FullscreenLauncher(FansVideoView videoView)
    {
        this.videoView = videoView;
    }

    public void restartVideo(){
        videoView.playVideo(FansVideoView.getVideoPath(videoView));
    }

  public void  launchFullscreen(int pos){
        Intent intent = new Intent(FansVideoView.contextOf(videoView), VideoViewPlayingNewActivity.class);
        intent.setData(Uri.parse(FansVideoView.getVideoPath(videoView)));
        Intent fullscreenIntent = AppUtils.withStartPosition(intent, pos);
        // The inline view is stopped before the new activity starts.
        videoView.stop(true);
        FansVideoView.contextOf(videoView).startActivity(fullscreenIntent);
    }

}
