/*
 * Runs on the UI thread after a successful delete and fades the clicked comment's row over 500 ms;
 * a FadeOutListener built around this runnable handles the end of the fade.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

final class CommentFadeOutRunnable implements Runnable {
	final CommentDeleteTask task;

	CommentFadeOutRunnable(CommentDeleteTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(500L);
		// The listener is set before the fade starts, so its end callback is never missed.
		animation.setAnimationListener(new FadeOutListener(this));
		// getChildAt takes a visible index, so position 12 with first visible position 9 is child
		// 3.
		WeShopCommentListView.getListView(this.task.clickListener.adapter.view)
				.getChildAt(this.task.clickListener.position - WeShopCommentListView.getListView(this.task.clickListener.adapter.view).getFirstVisiblePosition())
				.startAnimation(animation);
	}
}
