/*
 * Runnable that, while the media player is playing, refreshes the elapsed and total time label and
 * moves the seek bar to the matching fraction; when playback is paused or stopped it changes
 * nothing.
 */
package unnamed;

import cn.ralrotra.client2967037.MediaPlayerActivity;

final class MediaProgressUpdater implements Runnable {
    private MediaTimerTask owner = null;

    MediaProgressUpdater(MediaTimerTask t) {
        this.owner = t;
    }

    @Override
    public final void run() {
        if (MediaPlayerActivity.getPlayer(this.owner.holder.activity).isPlaying()) {
            final float position = MediaPlayerActivity.getPlayer(this.owner.holder.activity).getCurrentPosition();
            final int duration = MediaPlayerActivity.getPlayer(this.owner.holder.activity).getDuration();
            MediaPlayerActivity.getTimeLabel(this.owner.holder.activity).setText(MediaPlayerActivity.formatTime((int) position) + " / " + MediaPlayerActivity.formatTime(duration));
            // position is a float, so the division gives a fraction rather than 0; for example
            // 30000 of 120000 ms with a bar max of 100 gives 0.25 * 100 = 25.
            MediaPlayerActivity.getSeekBar(this.owner.holder.activity).setProgress((int) (position / duration * MediaPlayerActivity.getSeekBar(this.owner.holder.activity).getMax()));
        }
    }
}
