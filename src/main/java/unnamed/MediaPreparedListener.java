/*
 * Once the media is prepared, hides the loading view, shows the controls, sets the title text and
 * starts playback. It then schedules a MediaTimerTask on the activity's scheduler every second,
 * after a one-second delay. Each call to onPrepared adds another repeating task.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client2967037.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements android.media.MediaPlayer.OnPreparedListener
{

    public void onPrepared(MediaPlayer mediaplayer)
    {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getControlView(activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleView(activity).setText("film");
        mediaplayer.start();
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new MediaTimerTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
    }

    final MediaPlayerActivity activity;

    public MediaPreparedListener(MediaPlayerActivity layout)
    {
        activity = layout;
    }
}
