/*
 * Turns the comment input into a reply to the tapped comment: focuses it, fills in an "@name:"
 * prefix kept on the view, opens the soft keyboard and records the parent and comment ids for
 * CommentSendTask.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

final class ReplyClickListener implements View.OnClickListener {
	private CommentAdapter adapter;
	private CommentItem comment;
	private int position;

	ReplyClickListener(CommentAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View clicked) {
		WeShopCommentListView.getCommentInput(this.adapter.view)
				.setBackgroundResource(2130837578);
		WeShopCommentListView.getCommentInput(this.adapter.view).requestFocus();
		WeShopCommentListView.setReplyPrefix(this.adapter.view, "@" + this.comment.userName + ":");
		WeShopCommentListView.getCommentInput(this.adapter.view)
				.setText(WeShopCommentListView.getReplyPrefix(this.adapter.view));
		// place the cursor right after the "@name:" prefix
		WeShopCommentListView.getCommentInput(this.adapter.view)
				.setSelection(this.comment.userName.length() + 2);
		((InputMethodManager) WeShopCommentListView.getCommentInput(this.adapter.view)
				.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE))
				.showSoftInput(WeShopCommentListView.getCommentInput(this.adapter.view), 0);
		// Ids are read by position from the adapter's list, not from the captured comment, so both
		// agree only while the list is unchanged.
		WeShopCommentListView.setReplyParentId(this.adapter.view,
				((CommentItem) this.adapter.comments.get(this.position)).parentId);
		WeShopCommentListView.setReplyCommentId(
				this.adapter.view,
				((CommentItem) this.adapter.comments.get(this.position)).id);
	}
}
