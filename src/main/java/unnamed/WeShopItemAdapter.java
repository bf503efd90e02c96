/*
 * Feeds comment rows to a list on the detail page from a list of CommentItem objects, reusing
 * recycled rows through a DetailViewHolder kept in each row's tag. Each field of a row is shown
 * only when its value is present and set to gone otherwise. Every bind also attaches fresh
 * listeners for deleting, replying and opening the author's profile, each carrying the comment.
 */
package unnamed;

import cn.ralrotra.client2967037.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class WeShopItemAdapter extends BaseAdapter
{
    final WeShopDetailPageView view;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied. getCount and getItem read this list directly, so changes to
     * it appear once the list is notified.
     */
    ArrayList items;
    private int imageSize;

    public WeShopItemAdapter(WeShopDetailPageView view, ArrayList items)
    {
        this.view = view;
        this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
        this.items = items;
        // Avatar size in pixels: 40 dp converted once using this activity's density. It serves as
        // both the requested and the displayed width and height.
        this.imageSize = DensityUtil.dpToPx(WeShopDetailPageView.getActivity(view), 40.0F);
    }

    @Override
    public final int getCount()
    {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // Every CommentItem bound here must have non-null avatarUrl, userName, time and content,
        // because each is compared with equals(""). A null entry leaves the row unbound and
        // returns convertView as given.
        CommentItem comment = (CommentItem)this.items.get(position);
        if (comment != null)
        {
            DetailViewHolder holder;
            if (convertView == null)
            {
                convertView = this.inflater.inflate(R.layout.weshop_detail_item, null);
                holder = new DetailViewHolder(this);
                holder.avatar = convertView.findViewById(2131361890);
                holder.nameText = convertView.findViewById(R.id.detail_tab_bar);
                holder.levelIcon = convertView.findViewById(2131362344);
                holder.timeText = convertView.findViewById(2131361891);
                holder.contentText = convertView.findViewById(R.id.detail_tab_content);
                holder.replyIcon = convertView.findViewById(R.id.reply_icon);
                holder.replyCountText = convertView.findViewById(2131362345);
                holder.pictures = convertView.findViewById(R.id.detail_tab_pictures);
                // The holder is stored in the tag so that the else branch can reuse these lookups
                // when the row is recycled.
                convertView.setTag(holder);
            }
            else
            {
                holder = (DetailViewHolder)convertView.getTag();
            }
            // A gone field takes no space in the row.
            if ((comment.images == null) || (comment.images.size() <= 0))
            {
                holder.pictures.setVisibility(View.GONE);
            }
            else
            {
                holder.pictures.setVisibility(View.VISIBLE);
                holder.pictures.setImageResource(WeShopDetailPageView.getActivity(this.view), comment.images);
            }
            if (!comment.avatarUrl.equals(""))
            {
                holder.avatar.setVisibility(View.VISIBLE);
                // The avatar URL is turned into a sized image URL and loaded into the view, with
                // the activity's default image as the placeholder.
                WeShopDetailPageView.getActivity(this.view).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.view), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.view), comment.avatarUrl, this.imageSize, this.imageSize), holder.avatar, WeShopDetailPageView.getActivity(this.view).defaultImage, this.imageSize, this.imageSize, null, 0);
            }
            else
            {
                holder.avatar.setVisibility(View.GONE);
            }
            if (!comment.userName.equals(""))
            {
                holder.nameText.setVisibility(View.VISIBLE);
                holder.nameText.setText(comment.userName);
            }
            else
            {
                holder.nameText.setVisibility(View.GONE);
            }
            // Level 0 hides the icon. Level 1 uses one drawable, and every other level, negative
            // ones included, uses the second.
            if (comment.userLevel != 0)
            {
                holder.levelIcon.setVisibility(View.VISIBLE);
                if (comment.userLevel == 1)
                    holder.levelIcon.setImageResource(R.drawable.weshop_selection_arrow);
                else
                    holder.levelIcon.setImageResource(2130837670);
            }
            else
            {
                holder.levelIcon.setVisibility(View.GONE);
            }
            if (!comment.time.equals(""))
            {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(comment.time);
            }
            else
            {
                holder.timeText.setVisibility(View.GONE);
            }
            if (!comment.content.equals(""))
            {
                holder.contentText.setVisibility(View.VISIBLE);
                holder.contentText.setText(comment.content);
            }
            else
            {
                holder.contentText.setVisibility(View.GONE);
            }
            // A view set to gone cannot be tapped, so the delete listener set below only has
            // effect for removable comments.
            if (comment.removable)
                holder.replyCountText.setVisibility(View.VISIBLE);
            else
                holder.replyCountText.setVisibility(View.GONE);
            // Listeners are replaced on every bind because a recycled row may have held another
            // comment. The captured position is the row's index at bind time.
            holder.replyCountText.setOnClickListener(new ProductCommentDeleteClickListener(this, comment, position));
            holder.replyIcon.setOnClickListener(new ReplyMentionListener(this, comment, position));
            holder.avatar.setOnClickListener(new ViewUserProfileListener(this, comment));
        }
        return convertView;
    }
}
