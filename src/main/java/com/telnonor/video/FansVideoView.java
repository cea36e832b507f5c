/*
 * Full-size counterpart of the inline player. It builds the same arrangement of video surface,
 * thumbnail and controller, using the full media controller, gives the controller a holder and a
 * fullscreen launcher built around this view, and turns the quality switch into a fixed, disabled
 * label with its panel hidden. playVideo shows the title on the controller, stops the old playback
 * with a bounded wait, and starts the new path from 0. pause and resume work as a pair through
 * savedPosition: pause records the position only while playing and stops without waiting, and
 * resume restarts the stored path and seeks back to that position. Static accessors let outside
 * code read or change private fields.
 */
package com.telnonor.video;

import com.mivarix.wofansclient.R;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.cyberplayer.core.BVideoView;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.ControlsHolder;
import unnamed.FansVideoViewCompletionListener;
import unnamed.FansVideoViewCompletionWithParamListener;
import unnamed.FansVideoViewErrorListener;
import unnamed.FansVideoViewHandler;
import unnamed.FansVideoViewPreparedListener;
import unnamed.FullscreenLauncher;
import unnamed.ImageLoaderHelper;
import unnamed.MediaController;
import unnamed.PlayingActivityController;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class FansVideoView extends LinearLayout {

    private View rootView;

    private Context context;
    private BDVideoView videoView;
    private ImageView thumbnail;
    private MediaController mediaController;

    private String videoPath = "";
    private String title = "";
    private String uniqueId = "";
    private boolean preparing = false;
    private boolean completed = false;
    private int waitedMs = 0;
    /**
     * Written only by pause: it holds the play position if pause was called during playback,
     * otherwise 0, and resume treats 0 as nothing to resume.
     */
    private int savedPosition = 0;

    private Handler handler = new FansVideoViewHandler(this);
    /**
     * Null until setVideoListener is called; showThumbnail notifies it only when it is set.
     */
    private PlayingActivityController videoListener = null;

    public FansVideoView(Context context) {
        super(context);
        initView(context);
    }

    public FansVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FansVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public static MediaController getMediaController(FansVideoView view) {
        return view.mediaController;
    }

    /**
     * Run by each constructor, so every instance gets the same children, settings and callbacks.
     */
    private void initView(final Context context) {
        this.context = context;
        this.rootView = LayoutInflater.from(context).inflate(R.layout.item_video_big, null);

        // Static call on the player library, repeated for each instance that is constructed.
        BVideoView.setAK(AppConstants.keyTwo);

        this.videoView = (BDVideoView) this.rootView.findViewById(R.id.video_view);
        this.thumbnail = (ImageView) this.rootView.findViewById(R.id.view_thumbnail);
        this.mediaController = new MediaController(
                context,
                this.rootView.findViewById(R.id.layout_controller));
        this.videoView.setCacheTime(0.5f);
        this.videoView.setDecodeMode(1);
        this.videoView.setMediaController(this.mediaController);
        this.videoView.showCacheInfo(true);
        this.videoView.setVideoScalingMode(2);

        // Completes the two-way link: the view already holds the controller, and now the
        // controller holds the view as its player.
        this.mediaController.setPlayer(this.videoView);

        this.addView(this.rootView);

        // Both objects receive this view and are attached to the controller before the player
        // callbacks are registered.
        this.mediaController.controlsHolder = new ControlsHolder(this);
        this.mediaController.fullscreenLauncher = new FullscreenLauncher(this);

        this.videoView.setOnCompletionListener(new FansVideoViewCompletionListener(this));
        this.videoView.setOnCompletionWithParamListener(new FansVideoViewCompletionWithParamListener(this));
        this.videoView.setOnPreparedListener(new FansVideoViewPreparedListener(this));
        this.videoView.setOnErrorListener(new FansVideoViewErrorListener(this));

        // 禁用清晰度切换并隐藏清晰度面板
        MediaController controller = this.mediaController;
        // Each controller field is checked for null, so a layout without the quality button or
        // panel still works.
        if (controller.qualityButton != null) {
            controller.qualityButton.setEnabled(false);
            controller.qualityButton.setClickable(false);
            controller.qualityButton.setText("标清");
            controller.qualityButton.setTextColor(Color.parseColor("#616263"));
            controller.qualityButton.setBackgroundResource(2131230751);
        }
        if (controller.qualityPanel != null) {
            controller.qualityPanel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the value it stored, so a caller can assign and test in one expression.
     */
    public static boolean setCompleted(FansVideoView view, boolean completed) {
        view.completed = completed;
        return completed;
    }

    public static String getVideoPath(FansVideoView view) {
        return view.videoPath;
    }

    /**
     * 始终允许播放
     */
    public static boolean allowPlay(FansVideoView view, boolean fullscreen) {
        return true;
    }

    public static Context contextOf(FansVideoView view) {
        return view.context;
    }

    /**
     * 清除准备中标志
     */
    public static boolean clearPreparing(FansVideoView view, boolean preparing) {
        // Ignores the argument: the flag is always cleared and false is returned.
        view.preparing = false;
        return false;
    }

    public static BDVideoView videoViewOf(FansVideoView view) {
        return view.videoView;
    }

    public static PlayingActivityController videoListenerOf(FansVideoView view) {
        return view.videoListener;
    }

    public static boolean isPreparing(FansVideoView view) {
        return view.preparing;
    }

    public static Handler handlerOf(FansVideoView view) {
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
        // A blank path is ignored and leaves the current thumbnail image in place.
        if (!StringUtils.isBlank(path)) {
            ImageLoaderHelper.getInstance().displayDefault(this.thumbnail, path);
        }
    }

    /**
     * 设置视频路径
     */
    public void setVideoPath(String path) {
        // Only stores the path; playback waits for playVideo, which overwrites this value with its
        // own argument.
        this.videoPath = path;
    }

    /**
     * 设置任务分配监听器
     */
    public void setVideoListener(PlayingActivityController listener) {
        this.videoListener = listener;
    }

    /**
     * 获取任务监听器
     */
    public PlayingActivityController getVideoListener() {
        return this.videoListener;
    }

    /**
     * 获取上次播放位置
     */
    public int getPosition() {
        // Reads the controller's field, which seekTo sets and stop resets to 0.
        return this.mediaController.lastPosition;
    }

    /**
     * 显示缩略图或回到关闭全屏后的页面
     */
    public void showThumbnail() {
        if (this.videoListener != null) {
            // The listener is asked to finish its activity before the thumbnail is shown; after
            // that, the controller's own handler receives an empty message.
            this.videoListener.finishActivity();
        }
        this.thumbnail.setVisibility(VISIBLE);
        this.mediaController.handler.sendEmptyMessage(6);
    }

    /**
     * 视频seek
     */
    public void seekTo(int position) {
        // Does nothing after release; otherwise the player seeks and lastPosition is set to the
        // same value, so getPosition reports it.
        if (this.videoView != null) {
            this.videoView.seekTo2(position);
            this.mediaController.lastPosition = position;
        }
    }

    /**
     * 播放视频
     */
    public void playVideo(String path) {
        // The thumbnail is hidden even when the path turns out to be blank.
        this.thumbnail.setVisibility(View.INVISIBLE);

        if (StringUtils.isBlank(path)) {
            ToastUtils.show(this.context, "无效路径", false);
        } else {
            // 控制器上显示title
            MediaController controller = this.mediaController;
            String title = this.title;
            // A null title leaves the controller's title text unchanged, while an empty title
            // clears it.
            if (controller.titleView != null && title != null) {
                controller.titleView.setText(title);
            }

            // The path is stored before the null check, so after release it is remembered but not
            // played.
            this.videoPath = path;

            if (this.videoView != null) {
                // Waits up to one second for the old playback to complete, and only then clears
                // completed for the new one.
                this.stop(true);
                this.completed = false;
                this.videoView.setVideoPath(this.videoPath);
                // Focus is requested after the path is set and before the seek and start.
                this.videoView.requestFocus();
                this.videoView.seekTo2(0);
                this.videoView.startPlayback();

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
                // Polls completed every 10 ms on the calling thread until it is set or 1000 ms
                // have passed, so it sleeps at most 100 times.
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
        // After this, stop and pause, which read the field without a check, must not be called.
        this.videoView = null;
    }

    /**
     * 从暂停时保存的位置继续播放
     */
    public void resume() {
        // Restarts from the stored path and then seeks: after pausing at 42000, for example, the
        // new playback is started and moved to 42000. savedPosition is not cleared here, so a
        // second resume repeats the same seek.
        if (this.savedPosition != 0) {
            this.playVideo(this.videoPath);
            this.videoView.seekTo2(this.savedPosition);
        }
    }

    /**
     * 暂停播放并保存当前播放位置
     */
    public void pause() {
        // The position must be read before stop ends playback; when nothing is playing, 0 is
        // stored so that a later resume does nothing.
        if (this.videoView.isPlaying()) {
            this.savedPosition = this.videoView.getCurrentPosition();
        } else {
            this.savedPosition = 0;
        }
        // Stops without waiting for completion, unlike the stop call inside playVideo.
        this.stop(false);
    }
}
