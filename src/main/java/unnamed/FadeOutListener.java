/*
 * When a comment's fade-out animation ends, removes that comment from the list and notifies the
 * adapter; start and repeat are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

final class FadeOutListener implements Animation.AnimationListener {
	private CommentFadeOutRunnable animationTask;

	FadeOutListener(CommentFadeOutRunnable animationTask) {
		this.animationTask = animationTask;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// remove(Object) drops the first equal entry, matched by the comment captured at click
		// time, not by position.
		WeShopCommentListView.getComments(this.animationTask.task.clickListener.adapter.view)
				.remove(this.animationTask.task.clickListener.comment);
		WeShopCommentListView.getCommentAdapter(this.animationTask.task.clickListener.adapter.view)
				.notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
