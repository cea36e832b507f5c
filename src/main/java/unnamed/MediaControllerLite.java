/*
 * Reduced playback overlay with a play button, seek bar, time labels and an optional fullscreen
 * button, without volume or quality controls. LiteMessageHandler drives it with message 1 to hide
 * and message 2 as the progress tick, while listener objects read and write its package and public
 * fields. It differs from the full controller by honouring resetPending, which pins the reported
 * position to zero, and by leaving any overlay layout alone. setPlayer must be called before show
 * or play-button updates.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telnonor.activity.VideoViewPlayingNewActivity;

import java.util.Formatter;
import java.util.Locale;

public final class MediaControllerLite
{
    /**
     * While true, updateProgress reports position 0 and resets lastPosition; starts true and this
     * class never clears it.
     */
    public boolean resetPending;
    /**
     * Makes the first gated progress update display zero; set true in the constructor and cleared
     * by that update.
     */
    public boolean firstUpdate;
    boolean userSeeking;
    public boolean showing = true;
    /**
     * Gate for seek-bar and time text writes; this class never sets it.
     */
    public boolean updatingProgress = false;
    private Context context;
    private View root;
    MediaPlayerControl player;
    LinearLayout topBar;
    private LinearLayout bottomBar;
    private ProgressBar loadingBar;
    public SeekBar seekBar;
    private ImageButton playButton;
    private TextView durationView;
    public TextView positionView;
    private ImageView fullscreenButton;
    private RelativeLayout progressPanel;
    private StringBuilder formatBuilder;
    private Formatter formatter;
    public VideoPlayerLauncher listener = null;
    Handler handler = new LiteMessageHandler(this);
    /**
     * Last positive position in ms, or 0 while a reset is pending; -1 until updateProgress sees
     * one.
     */
    public int lastPosition = -1;
    private int duration = -1;
    private android.view.View.OnClickListener playClickListener = new LitePlayPauseListener(this);
    private android.view.View.OnClickListener fullscreenClickListener = new AutoHideClickListener(this);
    private android.widget.SeekBar.OnSeekBarChangeListener seekListener = new PlaybackSeekListener(this);

    /**
     * Looks up controls in root by id and wires the play, fullscreen and seek listeners; the
     * fullscreen button and loading bar must exist in the layout.
     */
    public MediaControllerLite(Context context1, View root1)
    {
        new EmptySeekListener(this);
        new RewindClickListener(this);
        new ForwardClickListener(this);
        resetPending = true;
        firstUpdate = true;
        root = root1;
        context = context1;
        View view = root;
        playButton = ((ImageButton)view.findViewById(R.id.btnPlayPause));
        if(playButton != null)
        {
            playButton.requestFocus();
            playButton.setOnClickListener(playClickListener);
        }
        fullscreenButton = (ImageView)view.findViewById(R.id.btnFullscreen);
        // The fullscreen button is hidden and unwired inside the full-screen activity, shown and
        // wired elsewhere.
        if((Activity)context instanceof VideoViewPlayingNewActivity){
            fullscreenButton.setVisibility(View.GONE);
        }
        else{
            fullscreenButton.setVisibility(View.VISIBLE);
            fullscreenButton.setOnClickListener(fullscreenClickListener);
        }

        seekBar = (SeekBar)view.findViewById(R.id.mediacontroller_progress);
        if(seekBar != null)
        {
            if((seekBar instanceof android.widget.SeekBar))
                seekBar.setOnSeekBarChangeListener(seekListener);
           // Seek progress runs 0..1000, a per-mille of duration.
           seekBar.setMax(1000);
            seekBar.setProgress(0);
        }
        loadingBar = (ProgressBar)view.findViewById(R.id.loading);
        loadingBar.setVisibility(View.GONE);
        durationView = (TextView)view.findViewById(R.id.time);
        positionView = (TextView)view.findViewById(R.id.time_current);
        if(positionView != null)
            positionView.setText("00:00");
        topBar = (LinearLayout)view.findViewById(R.id.vlk_mediacontroller_top);
        bottomBar = (LinearLayout)view.findViewById(R.id.vlk_mediacontroller_bottom);
        progressPanel = (RelativeLayout)view.findViewById(R.id.vlk_mediacontroller_top_content);
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
    }

    private void syncPlayerState()
    {
        try{
            if (playButton != null){
                player.canPause();
            }
        }
        catch (IncompatibleClassChangeError ignored){
        }
    }

    /**
     * Hides once per shown state, stopping the progress tick first; the top bar goes only when the
     * content animation ends.
     */
    public final void hide(){
        if (showing){
            try
            {
                handler.removeMessages(2);
                Animation layoutAnimation = AnimationUtils.loadAnimation(context, R.anim.plcontroller_bar_bottom_out);
                Animation contentAnimation = AnimationUtils.loadAnimation(context, R.anim.plcontroller_bar_bottom_content_out);
                bottomBar.startAnimation(layoutAnimation);
                progressPanel.startAnimation(contentAnimation);
                contentAnimation.setAnimationListener(new LiteHideAnimationListener(this));
            }
            catch (IllegalArgumentException e){
                Log.w("MediaController", "already removed");
            }
            showing = false;
        }
    }

    /**
     * timeout is in ms; 0 leaves no hide scheduled, other values replace the pending hide. The
     * play icon refresh and tick start happen even if already showing.
     */
    public final void show(int timeout){
        if (!showing)
        {
            updateProgress();
            if (playButton != null)
                playButton.requestFocus();
            syncPlayerState();
            topBar.setVisibility(View.VISIBLE);
            Animation layoutAnimation = AnimationUtils.loadAnimation(context, R.anim.plcontroller_bar_bottom_in);
            Animation contentAnimation = AnimationUtils.loadAnimation(context, R.anim.plcontroller_bar_bottom_content_in);
            bottomBar.startAnimation(layoutAnimation);
            progressPanel.startAnimation(contentAnimation);
            showing = true;
        }

        updatePlayButton();
        handler.sendEmptyMessage(2);
        Message hideMessage = handler.obtainMessage(1);
        if (timeout != 0)
        {
            handler.removeMessages(1);
            handler.sendMessageDelayed(hideMessage, timeout);
        }
    }

    public final void setPlayer(MediaPlayerControl player)
    {
        this.player = player;
        updatePlayButton();
    }

    public final void setControlsEnabled(boolean enabled)
    {
        if (playButton != null)
            playButton.setEnabled(enabled);
        if (seekBar != null)
            seekBar.setEnabled(enabled);
        syncPlayerState();
    }

    /**
     * Returns the position in ms used for display, or 0 with no player, during a drag, or while
     * resetPending holds. It records last position and duration and writes progress text only when
     * updatingProgress is set.
     */
    int updateProgress()
    {
        int i = 0;
        if(player == null || userSeeking)
            return i;
        i = player.getCurrentPositionMedia();
        // A pending reset overrides the player's position before it is remembered, so lastPosition
        // stays 0.
        if(resetPending)
        {
            lastPosition = 0;
            i = 0;
        }
        if(i > 0)
            lastPosition = i;
        int j = player.getDurationMedia();
        if(j > 0)
            duration = j;
        if(seekBar != null)
        {
            if(j > 0)
            {
                // E.g. 45000 of 180000 ms gives 250.
                long l = (1000L * (long)i) / (long)j;
                if(updatingProgress)
                {
                    // The first gated update shows zero and clears the flag; later ones show the
                    // real position.
                    if(firstUpdate)
                    {
                        firstUpdate = false;
                        seekBar.setProgress(0);
                        if(positionView != null)
                            positionView.setText(formatTime(0));
                    } else
                    {
                        seekBar.setProgress((int)l);
                        if(positionView != null)
                            positionView.setText(formatTime(i));
                    }
                    if(durationView != null && duration > 0)
                        durationView.setText(formatTime(duration));
                }
            }
            player.getBufferPercentageMedia();
        }
        return i;
    }


    /**
     * Formats ms as mm:ss, or h:mm:ss from one hour up, e.g. 59999 gives 00:59; reuses
     * formatBuilder, cleared on each call.
     */
    public String formatTime(int millis)
    {
        int i = millis / 1000;
        int j = i % 60;
        int k = i / 60 % 60;
        int m = i / 3600;
        formatBuilder.setLength(0);
        String str;
        if (m > 0)
            str = formatter.format("%d:%02d:%02d", new Object[] { Integer.valueOf(m), Integer.valueOf(k), Integer.valueOf(j) }).toString();
        else
            str = formatter.format("%02d:%02d", new Object[] { Integer.valueOf(k), Integer.valueOf(j) }).toString();
        return str;
    }

    /**
     * Pause icon while playing, play icon otherwise; needs player set and both topBar and
     * playButton present.
     */
    void updatePlayButton()
    {
        if (topBar != null)
            if (playButton != null)
            {
                playButton.requestFocus();
                if (player.isPlaying2())
                {
                    playButton.setBackgroundResource(R.drawable.icon_mplayer_play_pause);
                } else {
                    playButton.setBackgroundResource(R.drawable.icon_mplayer_play_play);
                }
            }
    }


}
