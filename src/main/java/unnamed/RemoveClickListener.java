/*
 * Click listener of a comment row. It keeps the adapter, the comment and its position for
 * CommentDeleteTask, which reads them through this listener.
 */
package unnamed;

import android.view.View;

/**
 * A tap on a comment's delete control: deletes it on the server, then the row fades out.
 */
final class RemoveClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CommentItem comment;
	final int position;

	RemoveClickListener(CommentAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View clicked) {
		// Each tap starts its own thread, so repeated taps start separate deletions.
		new Thread(new CommentDeleteTask(this)).start();
	}
}
