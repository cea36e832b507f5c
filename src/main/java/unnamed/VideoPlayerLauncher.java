/*
 * Opens the full-screen player for a small video view. The intent carries the view's path as data
 * and its title as an extra, and pos goes through AppUtils.attachPosition. The small view is
 * stopped before the activity starts.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.telnonor.activity.VideoViewPlayingNewActivity;
import com.telnonor.video.FansVideoSmallView;

public class VideoPlayerLauncher {
	final FansVideoSmallView video;

	public VideoPlayerLauncher(FansVideoSmallView videoView) {
		this.video = videoView;
	}

	public void launch(int pos) {
		Intent intent = new Intent(FansVideoSmallView.contextOf(video),
				VideoViewPlayingNewActivity.class);
		intent.setData(Uri.parse(FansVideoSmallView.pathOf(video)));
		intent = AppUtils.attachPosition(intent, pos);
		intent.putExtra("video_title", FansVideoSmallView.titleOf(video));
		video.stop(true);
		FansVideoSmallView.contextOf(video).startActivity(intent);
	}
}
