/*
 * Runs on the scheduler's thread each second and posts a MediaProgressUpdater to the activity's
 * handler, so each progress update runs on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client2967037.MediaPlayerActivity;

final class MediaTimerTask implements Runnable {
	final MediaPreparedListener holder;
	
	MediaTimerTask(MediaPreparedListener outerClass) {
		holder = outerClass;
	}

	@Override
	public final void run() {
		MediaPlayerActivity.getHandler(holder.activity).post(new MediaProgressUpdater(this));
	}
}
