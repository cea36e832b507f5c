/*
 * Full playback overlay for a video screen: it binds the layout's buttons, seek bar and vertical
 * volume bar to shared listener objects, slides the bars in and out, and mirrors player position,
 * duration and volume into the views. A MessageHandler2 drives timing through message codes, with
 * 1 hiding, 2 as the once-a-second progress tick and 5 hiding the volume bar. Listeners and the
 * handler read and write this class's package-level fields directly. setPlayer must be called
 * before show or updatePlayButton, since both dereference player.
 */
package unnamed;

import com.mivarix.wofansclient.R;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telnonor.activity.VideoViewPlayingNewActivity;
import com.telnonor.control.IconfontView;
import com.telnonor.video.VerticalSeekBar;

import java.util.Formatter;
import java.util.Locale;

public final class MediaController
{
    /**
     * True while the user drags a seek or volume bar; updateProgress then returns 0 without
     * touching views, and the tick stops rescheduling.
     */
    boolean userSeeking;
    /**
     * Starts true, so the first show only reschedules timers and does not animate the bars in.
     */
    public boolean showing = true;
    /**
     * Gate for seek-bar progress and time text writes in updateProgress; this class never sets it.
     */
    public boolean updatingProgress = false;
    /**
     * Makes the first gated progress update show zero instead of the player's position.
     */
    private boolean firstUpdate = true;
    Context context;
    public ControlsHolder controlsHolder;
    private View root;
    MediaPlayerControl player;
    RelativeLayout overlayLayout;
    LinearLayout topBar;
    ImageButton volumeButton;
    public VerticalSeekBar volumeBar;
    Button hdButton;
    Button sdButton;
    Button fluentButton;
    public LinearLayout qualityPanel;
    public Button qualityButton;
    private ImageButton playPauseButton;
    private SeekBar seekBar;
    private ProgressBar loadingBar;
    private TextView durationView;
    TextView positionView;
    public TextView titleView;
    private IconfontView backButton;
    private LinearLayout bottomBar;
    private ImageView fullscreenButton;
    private ImageView replayButton;
    private RelativeLayout progressPanel;
    private StringBuilder formatBuilder;
    private Formatter formatter;
    /**
     * Null unless assigned by the owner; fullscreen and replay clicks do nothing without it.
     */
    public FullscreenLauncher fullscreenLauncher = null;
    public Handler handler = new MessageHandler2(this);
    /**
     * Last positive position seen by updateProgress, in ms; -1 until one is seen. Passed as the
     * start point for fullscreen.
     */
    public int lastPosition = -1;
    /**
     * Last positive duration reported by the player, kept for the duration label.
     */
    private int duration = -1;
    private View.OnClickListener playPauseListener = new PlayPauseListener(this);
    private View.OnClickListener buttonListener = new ButtonClickListener(this);
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekListener(this);
    private SeekBar.OnSeekBarChangeListener verticalSeekListener = new VerticalSeekListener(this);
    /**
     * Selected quality level, 1, 2 or 3 as drawn by updateQualityButtons; defaults to 2.
     */
    private int quality = 2;

    /**
     * Looks up every control in root by id and wires listeners; the views it dereferences without
     * null checks must exist in the layout.
     */
    public MediaController(Context context, View root)
    {
        new RewindListener(this);
        new ForwardListener(this);
        this.root = root;
        this.context = context;

        View view = this.root;
        playPauseButton = ((ImageButton)view.findViewById(R.id.btnPlayPause));
        if (playPauseButton != null)
        {
            playPauseButton.requestFocus();
            playPauseButton.setOnClickListener(this.playPauseListener);
        }
        fullscreenButton = ((ImageView)view.findViewById(R.id.btnFullscreen));
        volumeButton = ((ImageButton)view.findViewById(R.id.btnVolume));
        backButton = ((IconfontView)view.findViewById(R.id.backbutton));
        fluentButton = ((Button)view.findViewById(R.id.btnFluent));
        hdButton = ((Button)view.findViewById(R.id.btnHd));
        sdButton = ((Button)view.findViewById(R.id.btnSd));
        qualityButton = ((Button)view.findViewById(R.id.btnQuality));
        titleView = ((TextView)view.findViewById(R.id.titleview));
        overlayLayout = ((RelativeLayout)view.findViewById(R.id.overlaylayout));
        replayButton = ((ImageView)view.findViewById(R.id.btnReplay));

        // Inside the full-screen activity the back button and title show and the fullscreen button
        // hides; elsewhere the reverse, and only there does fullscreen get a listener.
        if((Activity)context instanceof  VideoViewPlayingNewActivity)
        {
            fullscreenButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
        }
        else
        {
            fullscreenButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            fullscreenButton.setOnClickListener(this.buttonListener);
        }
        volumeButton.setOnClickListener(this.buttonListener);
        fluentButton.setOnClickListener(this.buttonListener);
        hdButton.setOnClickListener(this.buttonListener);
        sdButton.setOnClickListener(this.buttonListener);
        qualityButton.setOnClickListener(this.buttonListener);
        backButton.setOnClickListener(this.buttonListener);
        replayButton.setOnClickListener(this.buttonListener);
        qualityPanel = ((LinearLayout)view.findViewById(R.id.qualityPanel));
        seekBar = ((SeekBar)view.findViewById(R.id.mediacontroller_progress));
        volumeBar = ((VerticalSeekBar)view.findViewById(R.id.verticalBar));
        // Progress runs 0..1000, so position maps as a per-mille of duration.
        if (this.seekBar != null)
        {
            if ((this.seekBar instanceof SeekBar))
                this.seekBar.setOnSeekBarChangeListener(seekListener);
            this.seekBar.setMax(1000);
            this.seekBar.setProgress(0);
        }
        if (this.volumeBar != null)
        {
            if ((this.volumeBar instanceof VerticalSeekBar))
                this.volumeBar.setOnSeekBarChangeListener(verticalSeekListener);
            // The volume bar uses the same 0..1000 scale as the volume math in updateProgress and
            // the click handler.
            this.volumeBar.setMax(1000);
        }
        loadingBar = ((ProgressBar)view.findViewById(R.id.loading));
        loadingBar.setVisibility(View.GONE);
        durationView = ((TextView)view.findViewById(R.id.time));
        positionView = ((TextView)view.findViewById(R.id.time_current));
        if (positionView != null)
            positionView.setText("00:00");
        topBar = ((LinearLayout)view.findViewById(R.id.vlk_mediacontroller_top));
        bottomBar = ((LinearLayout)view.findViewById(R.id.vlk_mediacontroller_bottom));
        progressPanel = ((RelativeLayout)view.findViewById(R.id.vlk_mediacontroller_top_content));
        // formatter appends into formatBuilder, which formatTime clears before each use.
        formatBuilder = new StringBuilder();
        formatter = new Formatter(this.formatBuilder, Locale.getDefault());

    }

    private void syncPlayerState()
    {
        try
        {
            if (playPauseButton != null)
            {
                player.canPause();
            }
        }
        catch (IncompatibleClassChangeError ignored)
        {
        }
    }

    public final void hide(){
        // Acts once per shown state; the top bar and quality panel vanish only when the content
        // animation ends, through ControllerHideListener.
        if (showing){
            try{
                // Stop the progress tick while hidden.
                handler.removeMessages(2);
                Animation layoutAnimation = AnimationUtils.loadAnimation(context, R.anim.plcontroller_bar_bottom_out);
                Animation contentAnimation = AnimationUtils.loadAnimation(context, R.anim.plcontroller_bar_bottom_content_out);
                bottomBar.startAnimation(layoutAnimation);
                progressPanel.startAnimation(contentAnimation);
                contentAnimation.setAnimationListener(new ControllerHideListener(this));
            }
            catch (IllegalArgumentException e){
                Log.w("MediaController", "already removed");
            }
            showing = false;
        }
    }


    /**
     * timeout is in ms; 0 shows without scheduling a hide, any other value replaces the pending
     * hide. Whether or not already showing, it hides the overlay, refreshes the play icon and
     * starts the progress tick.
     */
    public final void show(int timeout){
        if (!showing){
            updateProgress();
            if (playPauseButton != null)
                playPauseButton.requestFocus();
            syncPlayerState();
            topBar.setVisibility(View.VISIBLE);
            Animation layoutAnimation = AnimationUtils.loadAnimation(context, R.anim.plcontroller_bar_bottom_in);
            Animation contentAnimation = AnimationUtils.loadAnimation(context, R.anim.plcontroller_bar_bottom_content_in);
            bottomBar.startAnimation(layoutAnimation);
            progressPanel.startAnimation(contentAnimation);
            showing = true;
        }
        overlayLayout.setVisibility(View.GONE);
        updatePlayButton();
        handler.sendEmptyMessage(2);
        Message hideMessage = handler.obtainMessage(1);

        // E.g. show(5000) drops the old hide message and hides five seconds from now.
        if (timeout != 0){
            handler.removeMessages(1);
            handler.sendMessageDelayed(hideMessage, timeout);
        }
    }

    /**
     * Setting the player also redraws the play button from its state, so player must not be null.
     */
    public final void setPlayer(MediaPlayerControl player){
        this.player = player;
        updatePlayButton();
    }

    /**
     * Enables or disables play, seek bar, volume bar and volume button together, skipping any that
     * are null.
     */
    public final void setControlsEnabled(boolean enabled) {
        if (playPauseButton != null)
            playPauseButton.setEnabled(enabled);
        if (seekBar != null)
            seekBar.setEnabled(enabled);
        if (volumeBar != null)
            volumeBar.setEnabled(enabled);
        if (volumeButton != null)
            volumeButton.setEnabled(enabled);
        syncPlayerState();
    }

    /**
     * Returns the current position in ms, or 0 with no player or during a drag. It also remembers
     * last position and duration, writes seek-bar and time text when updatingProgress is set, and
     * syncs the volume bar, posting message 3 or 4 for zero or non-zero volume.
     */
    int updateProgress(){
        int position = 0;
        if ((player == null) || (userSeeking))
            return position;
        position = player.getCurrentPositionMedia();
        if (position > 0)
            lastPosition = position;
        int duration2 = player.getDurationMedia();
        if (duration2 > 0)
            duration = duration2;
        int volumeProgress = AppUtils.getVolume(context);
        int maxVolume = AppUtils.getMaxVolume(context);

        int progress2;
        long volumePos;
        if (seekBar != null)
        {
            if (duration2 > 0)
            {
                // E.g. position 30000 of duration 120000 gives progress 250.
                progress2 = (int)(1000L * position / duration2);
                if (updatingProgress){
                    // The first gated update forces zero and consumes the flag; later updates show
                    // the real position.
                    if(firstUpdate){
                        seekBar.setProgress(0);
                        firstUpdate = false;
                        if (positionView != null)
                            positionView.setText(formatTime(0));
                    }else{
                        seekBar.setProgress(progress2);
                        if (positionView != null)
                            positionView.setText(formatTime(position));
                    }

                    if ((durationView != null) && (duration > 0))
                        durationView.setText(formatTime(duration));
                }

            }
            player.getBufferPercentageMedia();
        }
        if (volumeBar != null){
            // The volume bar is made visible and positioned only when the player reports it can
            // seek forward; e.g. volume 7 of max 15 gives 466.
            if (player.canSeekForward()){
                volumeBar.setVisibility(View.VISIBLE);
                if (maxVolume > 0)
                {
                    volumePos = volumeProgress * 1000L / maxVolume;
                    volumeBar.setProgressAndThumb((int)volumePos);
                    if (volumePos == 0){
                        handler.sendEmptyMessage(3);
                    }
                    else{
                        handler.sendEmptyMessage(4);
                    }
                }
            }
            // Messages 3 and 4 are sent again from the raw volume, regardless of the branch above.
            if (volumeProgress == 0)
            {
                handler.sendEmptyMessage(3);
            }
            else
            {
                handler.sendEmptyMessage(4);
            }
        }

        return position;

    }

    /**
     * Formats ms as mm:ss, or h:mm:ss from one hour up, e.g. 65000 gives 01:05 and 3725000 gives
     * 1:02:05. It shares formatBuilder, so calls must not overlap across threads.
     */
    String formatTime(int millis){
        int i = millis / 1000;
        int j = i % 60;
        int k = i / 60 % 60;
        int m = i / 3600;
        // Clear the shared builder, otherwise the formatter would append onto the previous result.
        formatBuilder.setLength(0);
        String str;
        if (m > 0)
            str = formatter.format("%d:%02d:%02d", new Object[] { Integer.valueOf(m), Integer.valueOf(k), Integer.valueOf(j) }).toString();
        else
            str = formatter.format("%02d:%02d", new Object[] { Integer.valueOf(k), Integer.valueOf(j) }).toString();
        return str;
    }


    /**
     * Resets all three buttons to the normal background, then marks the current quality's button
     * selected, widens it and sets the quality button's label; other values leave all three
     * normal.
     */
    void updateQualityButtons(){
        fluentButton.setBackgroundResource(R.drawable.btn_bg_normal_qp);
        sdButton.setBackgroundResource(R.drawable.btn_bg_normal_qp);
        hdButton.setBackgroundResource(R.drawable.btn_bg_normal_qp);
        switch (quality)
        {
            case 1:
                fluentButton.setBackgroundResource(R.drawable.btn_bg_selected_qp);
                fluentButton.getLayoutParams().width = context.getResources().getDimensionPixelSize(R.dimen.MediaControllerQualityButtonWidthSelected);
                qualityButton.setText("流畅");
                break;
            case 2:
                sdButton.setBackgroundResource(R.drawable.btn_bg_selected_qp);
                sdButton.getLayoutParams().width = context.getResources().getDimensionPixelSize(R.dimen.MediaControllerQualityButtonWidthSelected);
                qualityButton.setText("标清");
                break;
            case 3:
                hdButton.setBackgroundResource(R.drawable.btn_bg_selected_qp);
                hdButton.getLayoutParams().width = context.getResources().getDimensionPixelSize(R.dimen.MediaControllerQualityButtonWidthSelected);
                qualityButton.setText("高清");
                break;
            default:
                break;

        }
    }

    /**
     * Stores the level and redraws the buttons; it does not touch the player.
     */
    public final void setQuality(int quality)
    {
        this.quality = quality;
        updateQualityButtons();
    }

     /**
      * Shows the pause icon while playing and the play icon otherwise; requires player to be set.
      */
     void updatePlayButton()
    {
        if (topBar != null)
            if (playPauseButton != null)
            {
                playPauseButton.requestFocus();
                if (player.isPlaying2())
                {
                    playPauseButton.setBackgroundResource(R.drawable.icon_mplayer_play_pause);
                } else {
                    playPauseButton.setBackgroundResource(R.drawable.icon_mplayer_play_play);
                }
            }
    }

}
