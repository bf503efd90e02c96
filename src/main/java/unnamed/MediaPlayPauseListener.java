/*
 * Toggles playback: a playing player is paused, otherwise it is started, and the play button's
 * image is swapped to match. The playing state is read once per click, and the icon is set before
 * the player call.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.MediaPlayerActivity;

public final class MediaPlayPauseListener implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        if(MediaPlayerActivity.getPlayer(activity).isPlaying())
        {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(0x7f0201c0);
            MediaPlayerActivity.getPlayer(activity).pause();
        } else
        {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(0x7f0201bf);
            MediaPlayerActivity.getPlayer(activity).start();
        }
    }

    private MediaPlayerActivity activity;

    public MediaPlayPauseListener(MediaPlayerActivity layout)
    {
        activity = layout;
    }
}
