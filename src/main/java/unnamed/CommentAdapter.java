/*
 * List adapter for the comment rows of a WeShopCommentListView. getItemView reuses a tagged
 * CommentViewHolder or inflates a row and caches its views, then sets each field's visibility from
 * the comment and attaches fresh click listeners. Those listeners read the package-visible view,
 * activity and comments fields, and the list's action type picks between the approval count and
 * the reply icon.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseListAdapter {
	final WeShopCommentListView view;
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Shared with the owning view, which adds and removes items and then notifies this adapter.
	 */
	ArrayList comments;
	/**
	 * Avatar size in pixels from 40 dp, used both for the requested image URL and for the load's
	 * width and height.
	 */
	private int avatarSize;

	public CommentAdapter(WeShopCommentListView view, BaseActivity activity,
			AdapterHost host, ArrayList comments) {
		super(activity, host, comments);
		this.view = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.comments = comments;
		this.avatarSize = DensityUtil.dpToPx(activity, 40.0F);
	}

	@Override
	public final int getCount() {
		return this.comments.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.comments.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are just positions, so they shift when a comment is inserted or removed above.
		return (long) position;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent) {
		CommentItem comment = (CommentItem) this.comments.get(position);
		// Rows with no comment are not bound, and convertView is returned as given.
		if (comment == null) {
			return convertView;
		}

		CommentViewHolder viewHolder;
		// A recycled row is reused only if it carries a holder tag; otherwise a new row is
		// inflated with no parent and tagged.
		if (convertView != null && convertView.getTag() != null) {
			viewHolder = (CommentViewHolder) convertView.getTag();
		} else {
			convertView = this.inflater.inflate(2130903168, null);

			viewHolder = new CommentViewHolder(this.view);
			viewHolder.avatar = convertView.findViewById(2131361890);
			viewHolder.nameText = convertView.findViewById(2131361826);
			viewHolder.levelIcon = convertView.findViewById(2131362344);
			viewHolder.dateText = convertView.findViewById(2131361891);
			viewHolder.contentText = convertView.findViewById(2131361825);
			viewHolder.likeIcon = convertView.findViewById(2131361991);
			viewHolder.likeCountText = convertView.findViewById(2131362345);
			viewHolder.pictureView = convertView.findViewById(2131361830);
			viewHolder.replyText = convertView.findViewById(2131362347);
			viewHolder.replyLayout = convertView.findViewById(2131362346);
			convertView.setTag(viewHolder);
		}
		// action type 222 shows the approval count instead of the reply button
		if (WeShopCommentListView.getActionItem(this.view).type == 222) {
			viewHolder.replyLayout.setVisibility(View.VISIBLE);
			viewHolder.likeIcon.setVisibility(View.GONE);
			// Example: an approvalCount of 3 gives the label followed by " 3";
			// ApprovalSuccessUpdate rewrites this same text after an approval.
			viewHolder.replyText.setText(this.activity.getResources().getString(2131165653) + " " + comment.approvalCount);
		} else {
			viewHolder.likeIcon.setVisibility(View.VISIBLE);
			viewHolder.replyLayout.setVisibility(View.GONE);
		}
		// Each field below is set visible or gone both ways, since a recycled row may still show
		// another comment's state.
		if (comment.images != null && comment.images.size() > 0) {
			viewHolder.pictureView.setVisibility(View.VISIBLE);

			viewHolder.pictureView.setImageResource(this.activity, comment.images);
		} else {
			viewHolder.pictureView.setVisibility(View.GONE);
		}

		if (comment.avatarUrl != null && !comment.avatarUrl.equals("")) {
			viewHolder.avatar.setVisibility(View.VISIBLE);

			this.activity.imageLoader.loadImage(this.activity,
					ApiClient.getImageUrl(this.activity, comment.avatarUrl, this.avatarSize, this.avatarSize),
					viewHolder.avatar, this.activity.defaultImage, this.avatarSize,
					this.avatarSize, null, 0);
		} else {
			viewHolder.avatar.setVisibility(View.GONE);
		}

		// userName, time and content are expected to be non-null. Only avatarUrl is null-checked
		// above; a null avatar URL and an empty string hide the field.
		if (!comment.userName.equals("")) {
			viewHolder.nameText.setVisibility(View.VISIBLE);
			viewHolder.nameText.setText(comment.userName);
		} else {
			viewHolder.nameText.setVisibility(View.GONE);
		}
		// Level 0 hides the icon; 1 uses one drawable and any other non-zero level, negative
		// included, the other.
		if (comment.userLevel != 0) {
			viewHolder.levelIcon.setVisibility(View.VISIBLE);
			if (comment.userLevel == 1) {
				viewHolder.levelIcon.setImageResource(2130837725);
			} else {
				viewHolder.levelIcon.setImageResource(2130837670);
			}
		} else {
			viewHolder.levelIcon.setVisibility(View.GONE);
		}

		if (!comment.time.equals("")) {
			viewHolder.dateText.setVisibility(View.VISIBLE);
			viewHolder.dateText.setText(comment.time);
		} else {
			viewHolder.dateText.setVisibility(View.GONE);
		}

		if (!comment.content.equals("")) {
			viewHolder.contentText.setVisibility(View.VISIBLE);
			viewHolder.contentText.setText(comment.content);
		} else {
			viewHolder.contentText.setVisibility(View.GONE);
		}

		// Only removable comments show the remove control, with a listener holding this row's
		// comment and position.
		if (comment.removable) {
			viewHolder.likeCountText.setVisibility(View.VISIBLE);
			viewHolder.likeCountText.setOnClickListener(new RemoveClickListener(this, comment, position));
		} else {
			viewHolder.likeCountText.setVisibility(View.GONE);
		}

		// Listeners are recreated on each bind; ReplyClickListener later reads the comments list
		// at this position, so it must still hold the same comment when tapped.
		viewHolder.likeIcon.setOnClickListener(new ReplyClickListener(this, comment, position));
		viewHolder.replyLayout.setOnClickListener(new ApproveClickListener(this, comment, viewHolder));
		viewHolder.avatar.setOnClickListener(new AvatarClickListener(this, comment));
		return convertView;
	}
}
