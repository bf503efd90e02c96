/*
 * Opens a user's home page from a tapped avatar in a comment row or chat message, by launching an
 * ActionItem with the captured user id as hpUid.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

final class AvatarClickListener implements View.OnClickListener {
	private CommentAdapter adapter;
	private Context context;
	private long userId;

	AvatarClickListener(CommentAdapter adapter, CommentItem comment) {
		this.adapter = adapter;
		this.context = adapter.activity;
		this.userId = comment.userId;
	}

	/** The avatar of a chat message: opens its sender's home page. */
	AvatarClickListener(MessageAdapter adapter, ChatMessage message) {
		this.context = adapter.activity;
		this.userId = message.userId;
	}

	@Override
	public final void onClick(View clicked) {
		// Non-positive ids do nothing; chat avatars have a null adapter and skip the type check,
		// while comment avatars are inert in type 222 lists.
		if (this.userId > 0L
				&& (this.adapter == null || WeShopCommentListView.getActionItem(this.adapter.view).type != 222)) {
			ActionItem item = new ActionItem();
			item.type = 200009;
			item.actionParam = "&hpUid=" + this.userId;
			ActionLauncher.launch(this.context, item, null);
		}

	}
}
