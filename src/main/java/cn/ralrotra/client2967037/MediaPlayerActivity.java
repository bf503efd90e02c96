/*
 * Builds the player screen from a layout and creates a MediaPlayer, a single-thread scheduler and
 * a main-thread Handler. It hands this activity to the listeners for prepare, play and pause,
 * seeking and close. The data source is the "SourceID" extra and is prepared asynchronously; if
 * setting it fails, a toast shows and the player stays unprepared. The surface callbacks attach
 * the video display when the SurfaceView's surface appears and detach it when the surface goes.
 * Listener code reaches the player, views, scheduler and handler through the static getters, and
 * onDestroy stops the scheduler and the handler's pending work before it releases the player.
 */
package cn.ralrotra.client2967037;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.MediaCloseListener;
import unnamed.MediaPlayPauseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekListener;

/**
 * Plays the media at the URL of the "SourceID" extra. Once it is prepared the controls show: play
 * and pause, the position as a seek bar and "mm:ss / mm:ss", refreshed each second, and close.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {

    private MediaPlayer player;
    private ImageView playButton;
    private View loadingView;
    private View controlView;
    private TextView titleView;
    private TextView timeLabel;
    private SeekBar seekBar;
    private ScheduledExecutorService scheduler;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_player);
        playButton = findViewById(R.id.media_play);
        loadingView = findViewById(R.id.media_loading);
        controlView = findViewById(R.id.media_controls);
        titleView = findViewById(R.id.media_title);
        timeLabel = findViewById(R.id.media_time);
        seekBar = findViewById(R.id.media_seek);
        // One worker thread, so scheduled tasks never overlap; onDestroy stops it.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // Made in onCreate on the main thread, so work posted here may change the views.
        handler = new Handler();
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPreparedListener(this));
        playButton.setOnClickListener(new MediaPlayPauseListener(this));
        seekBar.setOnSeekBarChangeListener(new MediaSeekListener(this));
        findViewById(R.id.media_close).setOnClickListener(new MediaCloseListener(this));
        ((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
        try {
            player.setDataSource(getIntent().getStringExtra("SourceID"));
            // Returns at once; MediaPreparedListener is called when the player is ready.
            player.prepareAsync();
        } catch (Exception e) {
            // setDataSource can throw for a missing or unreadable source; the toast shows the
            // message and the screen stays open.
            Toast.makeText(this, getString(R.string.common_error) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopped first: shutdownNow drops queued tasks and interrupts a running one, so nothing
        // scheduled reaches a released player.
        scheduler.shutdownNow();
        // A null token removes every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null);
        // Released last, once nothing queued can still use it; a released player must not be
        // called again.
        player.release();
        super.onDestroy();
    }

    public void surfaceCreated(SurfaceHolder holder) {
        // The display can only be set once the surface exists; until then the player has none.
        player.setDisplay(holder);
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaching before the surface is gone keeps the player from drawing to a dead surface.
        player.setDisplay(null);
    }

    /** A time in milliseconds as "mm:ss". */
    public static String formatTime(int ms) {
        // Minutes are not capped at 60: 3,725,000 ms gives 3725000 / 60000 = 62 and 3725 % 60 = 5,
        // so "62:05".
        return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
        return activity.player;
    }

    public static ImageView getPlayButton(MediaPlayerActivity activity) {
        return activity.playButton;
    }

    public static View getLoadingView(MediaPlayerActivity activity) {
        return activity.loadingView;
    }

    public static View getControlView(MediaPlayerActivity activity) {
        return activity.controlView;
    }

    public static TextView getTitleView(MediaPlayerActivity activity) {
        return activity.titleView;
    }

    public static TextView getTimeLabel(MediaPlayerActivity activity) {
        return activity.timeLabel;
    }

    public static SeekBar getSeekBar(MediaPlayerActivity activity) {
        return activity.seekBar;
    }

    public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
        return activity.scheduler;
    }

    public static Handler getHandler(MediaPlayerActivity activity) {
        return activity.handler;
    }
}
