package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

final class AvatarClickListener implements View.OnClickListener {
	private CommentAdapter adapter;
	private CommentItem comment;

	AvatarClickListener(CommentAdapter adapter, CommentItem comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View clicked) {
		// A profile opens only for a known user (id above 0), and never in the type 222 approval
		// list.
		if (this.comment.userId > 0L
				&& WeShopCommentListView.getActionItem(this.adapter.view).type != 222) {
			ActionItem item = new ActionItem();
			item.type = 200009;
			item.params = "&hpUid=" + this.comment.userId;
			ActionLauncher.launch(this.adapter.activity, item, null);
		}

	}
}
