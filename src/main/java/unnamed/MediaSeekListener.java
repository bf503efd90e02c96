/*
 * Seeks the player when the user drags the seek bar. Changes made in code are ignored through the
 * fromUser flag.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client2967037.MediaPlayerActivity;

public final class MediaSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener
{

    public void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
        if(flag)
        {
            // The progress is scaled from the bar's range to the duration in milliseconds. With
            // max 100, progress 25 and a 200000 ms duration, it seeks to 50000.
            MediaPlayerActivity.getPlayer(activity).seekTo((int)((double)i * 1.0D / (double)seekbar.getMax() * (double)MediaPlayerActivity.getPlayer(activity).getDuration()));
            seekbar.setProgress(i);
        }
    }

    public void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    public void onStopTrackingTouch(SeekBar seekbar)
    {
    }

    private MediaPlayerActivity activity;

    public MediaSeekListener(MediaPlayerActivity layout)
    {
        activity = layout;
    }
}
