package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

final class ApproveClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CommentItem comment;
	final CommentViewHolder holder;

	ApproveClickListener(CommentAdapter adapter, CommentItem comment, CommentViewHolder holder) {
		this.adapter = adapter;
		this.comment = comment;
		this.holder = holder;
	}

	@Override
	public final void onClick(View clicked) {
		// Only with a network: shows the progress dialog, then sends the approval on a new thread.
		if (DensityUtil.isNetworkAvailable(this.adapter.activity)) {
			WeShopCommentListView.getProgressDialog(this.adapter.view).show();
			(new Thread(new ApprovalRequestTask(this))).start();
		}
	}
}
