/*
 * Wraps the player library's video view in a small inline player. It inflates a layout holding the
 * video surface, a thumbnail and a lite media controller, links the controller and the player to
 * each other, and registers completion, prepared and error callbacks built around this view.
 * Playback goes through playVideo, which hides the thumbnail, resets the controller's seek bar and
 * position, stops any current playback with a bounded wait, then starts the new path. Static
 * accessors that take the view as an argument read or change its private fields from outside. The
 * completed flag is shared between stop's wait loop and setCompleted, and release must be the last
 * playback call because stop uses the video view without a null check.
 */
package com.telnonor.video;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.cyberplayer.core.BVideoView;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.FansVideoSmallViewCompletionListener;
import unnamed.FansVideoSmallViewCompletionWithParamListener;
import unnamed.FansVideoSmallViewErrorListener;
import unnamed.FansVideoSmallViewHandler;
import unnamed.FansVideoSmallViewPreparedListener;
import unnamed.ImageLoaderHelper;
import unnamed.MediaControllerLite;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.VideoPlayerLauncher;
import unnamed.ViewTaskDispatcher;

public class FansVideoSmallView extends LinearLayout {

    private View rootView;

    private Context context;
    private BDVideoSmallView videoView;
    private ImageView thumbnail;
    private MediaControllerLite mediaController;

    private String videoPath = "";
    private String title = "";
    private String uniqueId = "";
    private boolean preparing = false;
    /**
     * Cleared before each new playback and otherwise written only through setCompleted; stop's
     * wait loop polls it to learn when the old playback has finished.
     */
    private boolean completed = false;
    /**
     * Milliseconds spent in stop's wait loop, counted in steps of 10 up to 1000.
     */
    private int waitedMs = 0;

    /**
     * Created per instance with a reference to this view; playVideo posts an empty message to it
     * once playback has been started.
     */
    private Handler handler = new FansVideoSmallViewHandler(this);
    /**
     * Null until setVideoListener is called; showThumbnail checks for null before notifying it.
     */
    private ViewTaskDispatcher videoListener = null;

    public FansVideoSmallView(Context context) {
        super(context);
        initView(context);
    }

    public FansVideoSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FansVideoSmallView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public static MediaControllerLite getMediaController(FansVideoSmallView view) {
        return view.mediaController;
    }

    /**
     * Shared by all three constructors, so every instance builds the same child views and player
     * settings.
     */
    private void initView(final Context context) {
        this.context = context;
        this.rootView = LayoutInflater.from(context).inflate(R.layout.item_video_small, null);

        // Static call on the player library, repeated for each instance that is constructed.
        BVideoView.setAK(AppConstants.keyTwo);

        this.videoView = (BDVideoSmallView) this.rootView.findViewById(R.id.video_view);
        this.thumbnail = (ImageView) this.rootView.findViewById(R.id.view_thumbnail);
        this.mediaController = new MediaControllerLite(context, this.rootView.findViewById(R.id.layout_controller));
        this.videoView.setCacheTime(0.5f);
        this.videoView.setDecodeMode(1);
        // The video view and controller are linked both ways: the view gets the controller here,
        // and the controller gets the view as its player below.
        this.videoView.setMediaController(this.mediaController);
        this.videoView.showCacheInfo(true);
        this.videoView.setVideoScalingMode(2);

        this.mediaController.setPlayer(this.videoView);

        this.addView(this.rootView);

        this.mediaController.listener = new VideoPlayerLauncher(this);

        // Callbacks are registered only after the layout is attached, and each callback object
        // receives this view.
        this.videoView.setOnCompletionListener(new FansVideoSmallViewCompletionListener(this));
        this.videoView.setOnCompletionWithParamListener(new FansVideoSmallViewCompletionWithParamListener(this));
        this.videoView.setOnPreparedListener(new FansVideoSmallViewPreparedListener(this));
        this.videoView.setOnErrorListener(new FansVideoSmallViewErrorListener(this));
    }

    /**
     * Returns the value it stored, so a caller can assign and test in one expression.
     */
    public static boolean setCompleted(FansVideoSmallView view, boolean completed) {
        view.completed = completed;
        return completed;
    }

    public static String pathOf(FansVideoSmallView view) {
        return view.videoPath;
    }

    /**
     * 始终允许播放
     */
    public static boolean allowPlay(FansVideoSmallView view, boolean fullscreen) {
        // Both arguments are ignored.
        return true;
    }

    public static Context contextOf(FansVideoSmallView view) {
        return view.context;
    }

    /**
     * 清除准备中标志
     */
    public static boolean clearPreparing(FansVideoSmallView view, boolean preparing) {
        // Ignores the argument: the flag is always cleared and false is returned.
        view.preparing = false;
        return false;
    }

    public static String titleOf(FansVideoSmallView view) {
        return view.title;
    }

    public static BDVideoSmallView videoViewOf(FansVideoSmallView view) {
        return view.videoView;
    }

    public static ViewTaskDispatcher videoListenerOf(FansVideoSmallView view) {
        return view.videoListener;
    }

    public static boolean isPreparing(FansVideoSmallView view) {
        return view.preparing;
    }

    public static Handler handlerOf(FansVideoSmallView view) {
        return view.handler;
    }

    /**
     * 获取视频标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置视频标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 获取视频唯一标志
     */
    public String getUniqueId() {
        // The id is generated on the first request and then kept, so every later call returns the
        // same value.
        if (StringUtils.isBlank(this.uniqueId)) {
            this.uniqueId = AppUtils.generateId();
        }
        return uniqueId;
    }

    /**
     * 设置缩略图
     */
    public void setThumbnailPath(String path) {
        // A blank path is ignored and leaves whatever image the thumbnail already shows.
        if (!StringUtils.isBlank(path)) {
            ImageLoaderHelper.getInstance().displayDefault(this.thumbnail, path);
        }
    }

    /**
     * 设置视频路径
     */
    public void setVideoPath(String path) {
        // Only stores the path; nothing plays until playVideo is called, and playVideo overwrites
        // this value with its own argument.
        this.videoPath = path;
    }

    /**
     * 设置任务分配监听器
     */
    public void setVideoListener(ViewTaskDispatcher listener) {
        this.videoListener = listener;
    }

    /**
     * 获取任务监听器
     */
    public ViewTaskDispatcher getVideoListener() {
        return this.videoListener;
    }

    /**
     * 获取上次播放位置
     */
    public int getPosition() {
        // Reads the controller's field, which both stop and playVideo reset to 0.
        return this.mediaController.lastPosition;
    }

    /**
     * 显示缩略图或回到关闭全屏后的页面
     */
    public void showThumbnail() {
        // The listener is notified before the thumbnail is made visible.
        if (this.videoListener != null) {
            this.videoListener.postShow();
        }
        this.thumbnail.setVisibility(VISIBLE);
    }

    /**
     * 播放视频
     */
    public void playVideo(String path) {
        // The thumbnail is hidden even when the path turns out to be blank, so an invalid path
        // shows neither the thumbnail nor a new video.
        this.thumbnail.setVisibility(View.INVISIBLE);

        if (StringUtils.isBlank(path)) {
            ToastUtils.show(this.context, "无效路径", false);
        } else {
            // The path is stored before the null check, so after release it is remembered but not
            // played.
            this.videoPath = path;

            if (this.videoView != null) {
                // resetPending stays true while the seek bar and position text are reset and the
                // old playback is stopped, and it is cleared only after the new playback has
                // started.
                this.mediaController.resetPending = true;
                this.mediaController.lastPosition = 0;
                MediaControllerLite controller = this.mediaController;
                if (controller.seekBar != null) {
                    // The bar is reset to a 0..1000 scale at position 0, and the time text shows
                    // the formatted zero.
                    controller.seekBar.setMax(1000);
                    controller.seekBar.setProgress(0);
                }
                if (controller.positionView != null) {
                    controller.positionView.setText(controller.formatTime(0));
                }
                // stop waits up to one second for the old playback to report completion, and
                // completed is cleared only afterwards so that this wait can see the old playback
                // finish.
                this.stop(true);
                this.completed = false;

                // The path is set, the position is rewound to 0, and then playback starts, in that
                // order.
                this.videoView.setVideoPath(this.videoPath);
                this.videoView.seekTo2(0);
                this.videoView.startPlayback();

                this.mediaController.firstUpdate = true;
                this.mediaController.resetPending = false;

                handler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * 停止视频播放，anyway 为 true 时最多等待 1 秒直至播放结束
     */
    public void stop(boolean anyway) {
        // Acts only when the view is playing or has a pending play; otherwise only the stored
        // position is reset.
        if (this.videoView.isPlaying() || this.videoView.pendingPlay) {
            this.videoView.stopPlayback();
            if (anyway) {
                this.waitedMs = 0;
                // With anyway set to true, it polls completed every 10 ms on the calling thread
                // until the flag is set or waitedMs reaches 1000, so it sleeps at most 100 times.
                while (!this.completed && this.waitedMs < 1000) {
                    AppUtils.sleep(10);
                    this.waitedMs += 10;
                }
            }
        }
        // Runs in every case, even when nothing was playing.
        this.mediaController.lastPosition = 0;
    }

    /**
     * 释放播放视图
     */
    public void release() {
        this.videoView.destroyDrawingCache();
        // After this, playVideo skips playback, and stop, which reads the field without a check,
        // must not be called.
        this.videoView = null;
    }
}
