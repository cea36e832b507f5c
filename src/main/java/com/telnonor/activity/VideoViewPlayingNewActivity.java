/*
 * A fullscreen player with no title bar. It plays the URI in the intent data, takes its title from
 * "video_title" and starts at the "lastPos" position. A full wake lock keeps the screen on while
 * the screen is in front; pause and stop pause the player and destroy releases it. Playback events
 * go to PlayingActivityController and the fullscreen button to FullscreenToggleClickListener. Both
 * get the activity, and the static isPlaying accessors share the playing flag with them.
 */
package com.telnonor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.telnonor.video.FansVideoView;

import unnamed.FullscreenToggleClickListener;
import unnamed.PlayingActivityController;

public class VideoViewPlayingNewActivity extends Activity {
    // 视频url
    private String videoUrl = null;
    // 视频标题
    private String videoTitle = "";
    // 是否正在播放视频
    private boolean isPlaying = true;
    // 播放view
    private FansVideoView videoPlayer;

    /**
     * Created in onCreate, taken in onResume and let go in onPause, so it is held only while the
     * activity is in front.
     */
    private PowerManager.WakeLock wakeLock = null;
    private Button playButton;

    /**
     * Static accessors for the outside listener classes that read and change the playing flag.
     */
    public static boolean isPlaying(VideoViewPlayingNewActivity activity) {
        return activity.isPlaying;
    }

    public static boolean setPlaying(VideoViewPlayingNewActivity activity,
                                     boolean isPlaying) {
        activity.isPlaying = isPlaying;
        return isPlaying;
    }

    /**
     * Reads the orientation now in effect and sets the button label to match. The label is kept up
     * to date even though the button starts hidden.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            playButton.setText("退出全屏");
        } else {
            playButton.setText("全屏");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this and the
        // fullscreen flag must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(2130903053);

        // 保持屏幕常亮
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen and keyboard backlight fully on. ON_AFTER_RELEASE resets
        // the user-activity timer on release, so the screen does not go dark at once after
        // pausing.
        wakeLock = powerManager
                .newWakeLock(
                        PowerManager.FULL_WAKE_LOCK
                                | PowerManager.ON_AFTER_RELEASE,
                        "VideoViewPlayingActivity");

        /* 如果是华为手机 */
        getIntent().getBooleanExtra("isHW", false);

        // Defaults to 0, the start of the video, when no position was passed.
        int position = getIntent().getIntExtra("lastPos", 0);
        videoTitle = getIntent().getStringExtra("video_title");

        Uri data = getIntent().getData();
        if (data != null) {
            // scheme part
            String scheme = data.getScheme();
            if (scheme != null)
            {
                videoUrl = data.toString();
            } else {
                videoUrl = data.getPath();
            }
        }

        videoPlayer = (FansVideoView) findViewById(2131296344);
        videoPlayer.setTitle(videoTitle);
        // 加载全屏按钮
        playButton = (Button) findViewById(2131296345);
        playButton.setVisibility(View.GONE);
        playButton.setOnClickListener(new FullscreenToggleClickListener(this));
        // 视频播放监听
        videoPlayer.setVideoListener(new PlayingActivityController(this));
        videoPlayer.playVideo(videoUrl);
        // Only a negative "lastPos" skips the seek. The default 0 seeks to the start.
        if (position >= 0) {
            videoPlayer.seekTo(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only after the base teardown, and it is released on every
        // destroy.
        videoPlayer.release();
        Log.v("VideoViewPlayingActivity", "onDestroy");
    }

    @Override
    protected void onPause() {
        // Pauses before the base call, then lets go of the wake lock so the screen may sleep while
        // the activity is in the background.
        videoPlayer.pause();
        super.onPause();
        Log.v("VideoViewPlayingActivity", "onPause");
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    protected void onResume() {
        videoPlayer.resume();
        super.onResume();
        Log.v("VideoViewPlayingActivity", "onResume");
        // The isHeld checks here and in onPause keep acquire and release balanced across repeated
        // resume and pause cycles.
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Also pauses when stopped, for example when the player was resumed but then hidden
        // without a pause.
        videoPlayer.pause();
        Log.v("VideoViewPlayingActivity", "onStop");
    }
}
