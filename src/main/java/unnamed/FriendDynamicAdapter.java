/*
 * Adapter for the friends' feed list. getItemViewType maps each FeedItem's type to one of five row
 * kinds, and getView builds or recycles a row from one shared layout, fills a holder of that kind
 * the first time, then binds the item. bind fills the parts every kind shares, and picture loads
 * one thumbnail per index. The click listeners that capture the item are set again on every bind,
 * so a recycled row always opens the item it now shows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.RoundImageView;
import cn.ralrotra.client2967037.view.WeShopFriendDynamicView;

/**
 * The friends' feed rows. Each kind of entry (type) has its holder: 1 one picture with the count
 * of pictures, 2 one picture with its price as a tag, 3 the pictures in a grid, 4 three pictures
 * and a link, 5 up to five pictures with like, reply and share. A tap on the pictures opens the
 * entry's action, one on the link its link.
 */
public final class FriendDynamicAdapter extends BaseAdapter {
    /**
     * Feed entries as FeedItem objects; getView and getItemViewType cast each element.
     */
    ArrayList items;
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Only handed to each new holder's constructor.
     */
    private WeShopFriendDynamicView view;

    public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList items) {
        this.view = view;
        this.activity = activity;
        this.items = items;
        // The inflater comes from the activity's context.
        this.inflater = LayoutInflater.from(activity);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    /**
     * Five view types let the list keep a separate pool of recycled rows for each kind, and the
     * getTag casts in getView depend on that.
     */
    public final int getViewTypeCount() {
        return 5;
    }

    public final int getItemViewType(int position) {
        int type = ((FeedItem) items.get(position)).type;
        // Types 1 to 5 become 0 to 4; any other type, say 0 or 7, falls back to 0 and is drawn
        // like type 1.
        return type >= 1 && type <= 5 ? type - 1 : 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        FeedItem item = (FeedItem) items.get(position);
        // Every kind inflates the same layout with no parent; only the holder class and the views
        // it fills differ.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.weshop_dynamic_item, null);
        // Case numbers are view types, one less than the item's type: case 1 is type 2, case 4 is
        // type 5, and default covers type 1 and unknown types.
        switch (getItemViewType(position)) {
        case 1: {
            // A recycled row came from the same view type, so its tag is a holder of this class; a
            // new row gets a fresh holder that is filled and attached below.
            DynamicHolderWithTag holder = convertView != null ? (DynamicHolderWithTag) row.getTag() : new DynamicHolderWithTag(view);
            if (convertView == null) {
                holder.avatar = row.findViewById(R.id.dynamic_avatar);
                holder.nameView = row.findViewById(R.id.dynamic_name);
                holder.timeView = row.findViewById(R.id.dynamic_time);
                holder.contentView = row.findViewById(R.id.dynamic_content);
                holder.commentView = row.findViewById(R.id.dynamic_comment);
                holder.headerLayout = row.findViewById(R.id.dynamic_header);
                holder.imageLayout = row.findViewById(R.id.dynamic_images);
                holder.picture = row.findViewById(R.id.dynamic_picture1);
                holder.tagView = row.findViewById(R.id.dynamic_tag);
                row.setTag(holder);
            }
            // The shared parts are bound first, then the parts of this kind.
            bind(item, holder.avatar, holder.nameView, holder.timeView, holder.contentView, holder.commentView, holder.imageLayout);
            picture(item, holder.picture, 0);
            // The tag shows the content's price text and is forced visible for this kind.
            holder.tagView.setText(item.content.priceText);
            holder.tagView.setVisibility(View.VISIBLE);
            break;
        }
        case 2: {
            DynamicHolderLayoutImage holder = convertView != null ? (DynamicHolderLayoutImage) row.getTag()
                    : new DynamicHolderLayoutImage(view);
            if (convertView == null) {
                holder.avatar = row.findViewById(R.id.dynamic_avatar);
                holder.nameView = row.findViewById(R.id.dynamic_name);
                holder.timeView = row.findViewById(R.id.dynamic_time);
                holder.contentView = row.findViewById(R.id.dynamic_content);
                holder.commentView = row.findViewById(R.id.dynamic_comment);
                holder.headerLayout = row.findViewById(R.id.dynamic_header);
                holder.imageLayout = row.findViewById(R.id.dynamic_images);
                holder.picture = row.findViewById(R.id.dynamic_picture1);
                holder.layoutImages = row.findViewById(R.id.dynamic_grid);
                row.setTag(holder);
            }
            bind(item, holder.avatar, holder.nameView, holder.timeView, holder.contentView, holder.commentView, holder.imageLayout);
            // Each picture URL also serves as its source id, so the grid gets one ImageRef per
            // URL, in order.
            List<ImageRef> refs = new ArrayList<ImageRef>();
            for (String url : item.content.images) {
                ImageRef ref = new ImageRef();
                ref.url = url;
                ref.sourceId = url;
                refs.add(ref);
            }
            // All of the entry's URLs go to the grid at once, unlike the fixed picture slots of
            // the other kinds.
            holder.layoutImages.setImageResource(activity, refs);
            holder.layoutImages.setVisibility(View.VISIBLE);
            break;
        }
        case 3: {
            DynamicHolderLinked holder = convertView != null ? (DynamicHolderLinked) row.getTag() : new DynamicHolderLinked(view);
            if (convertView == null) {
                holder.avatar = row.findViewById(R.id.dynamic_avatar);
                holder.nameView = row.findViewById(R.id.dynamic_name);
                holder.timeView = row.findViewById(R.id.dynamic_time);
                holder.contentView = row.findViewById(R.id.dynamic_content);
                holder.commentView = row.findViewById(R.id.dynamic_comment);
                holder.imageLayout = row.findViewById(R.id.dynamic_images);
                holder.picture1 = row.findViewById(R.id.dynamic_picture1);
                holder.picture2 = row.findViewById(R.id.dynamic_picture2);
                holder.picture3 = row.findViewById(R.id.dynamic_picture3);
                holder.extraLayout = row.findViewById(R.id.dynamic_link);
                row.setTag(holder);
            }
            bind(item, holder.avatar, holder.nameView, holder.timeView, holder.contentView, holder.commentView, holder.imageLayout);
            // Three slots are filled from indexes 0 to 2; with two pictures the third slot is
            // hidden.
            picture(item, holder.picture1, 0);
            picture(item, holder.picture2, 1);
            picture(item, holder.picture3, 2);
            holder.extraLayout.setVisibility(View.VISIBLE);
            // The listener is replaced on each bind so that the captured item is the one this row
            // currently shows.
            holder.extraLayout.setOnClickListener(v -> ActionLauncher.launch(activity, item.content.link, null));
            break;
        }
        case 4: {
            DynamicHolderMultiImage holder = convertView != null ? (DynamicHolderMultiImage) row.getTag()
                    : new DynamicHolderMultiImage(view);
            if (convertView == null) {
                holder.avatar = row.findViewById(R.id.dynamic_avatar);
                holder.nameView = row.findViewById(R.id.dynamic_name);
                holder.timeView = row.findViewById(R.id.dynamic_time);
                holder.contentView = row.findViewById(R.id.dynamic_content);
                holder.commentView = row.findViewById(R.id.dynamic_comment);
                holder.imageLayout = row.findViewById(R.id.dynamic_images);
                holder.picture1 = row.findViewById(R.id.dynamic_picture1);
                holder.picture2 = row.findViewById(R.id.dynamic_picture2);
                holder.picture3 = row.findViewById(R.id.dynamic_picture3);
                holder.picture4 = row.findViewById(R.id.dynamic_picture4);
                holder.picture5 = row.findViewById(R.id.dynamic_picture5);
                holder.likeView = row.findViewById(R.id.dynamic_like);
                holder.replyView = row.findViewById(R.id.dynamic_reply);
                holder.shareView = row.findViewById(R.id.dynamic_share);
                row.setTag(holder);
            }
            bind(item, holder.avatar, holder.nameView, holder.timeView, holder.contentView, holder.commentView, holder.imageLayout);
            // Five slots, indexes 0 to 4: pictures beyond the fifth are not shown, and slots past
            // the last picture are hidden.
            ImageView[] pictures = { holder.picture1, holder.picture2, holder.picture3, holder.picture4, holder.picture5 };
            for (int i = 0; i < pictures.length; i++) {
                picture(item, pictures[i], i);
            }
            // Like, reply and share are made visible but get no click listeners here.
            holder.likeView.setVisibility(View.VISIBLE);
            holder.replyView.setVisibility(View.VISIBLE);
            holder.shareView.setVisibility(View.VISIBLE);
            break;
        }
        default: {
            DynamicHolderSimple holder = convertView != null ? (DynamicHolderSimple) row.getTag() : new DynamicHolderSimple(view);
            if (convertView == null) {
                holder.avatar = row.findViewById(R.id.dynamic_avatar);
                holder.nameView = row.findViewById(R.id.dynamic_name);
                holder.timeView = row.findViewById(R.id.dynamic_time);
                holder.contentView = row.findViewById(R.id.dynamic_content);
                holder.commentView = row.findViewById(R.id.dynamic_comment);
                holder.imageLayout = row.findViewById(R.id.dynamic_images);
                holder.pictureView = row.findViewById(R.id.dynamic_picture1);
                holder.countView = row.findViewById(R.id.dynamic_count);
                row.setTag(holder);
            }
            bind(item, holder.avatar, holder.nameView, holder.timeView, holder.contentView, holder.commentView, holder.imageLayout);
            picture(item, holder.pictureView, 0);
            // The picture count is formatted into the string resource, so an entry with three
            // pictures passes 3 even though only the first is shown.
            holder.countView.setText(activity.getString(R.string.dynamic_pictures, item.content.images.size()));
            holder.countView.setVisibility(View.VISIBLE);
            break;
        }
        }
        return row;
    }

    /** The user, the time, the text and the comment; a tap on the pictures opens the action. */
    private void bind(FeedItem item, RoundImageView avatar, TextView name, TextView time, TextView content, TextView comment,
            LinearLayout imageLayout) {
        // The avatar is requested and loaded as a 40 dp square, converted to pixels for this
        // device.
        int size = DensityUtil.dpToPx(activity, 40.0f);
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.user.avatarUrl, size, size),
                avatar, activity.defaultImage, size, size, null, 0);
        name.setText(item.user.name);
        time.setText(item.time);
        content.setText(item.subtitle);
        comment.setText(item.detail.content);
        // A null comment hides the comment view; an empty string still shows it.
        comment.setVisibility(item.detail.content == null ? View.GONE : View.VISIBLE);
        // Set anew on each bind, like the link listener, so a recycled row opens the action of its
        // current item.
        imageLayout.setOnClickListener(v -> ActionLauncher.launch(activity, item.content.action, null));
    }

    /** The entry's picture at this index, or no picture when it has fewer. */
    private void picture(FeedItem item, ImageView picture, int index) {
        // Slots at or past the picture count are hidden, for example index 2 for an entry with two
        // pictures; slots below it are made visible again, since a recycled row may have hidden
        // them.
        picture.setVisibility(index < item.content.images.size() ? View.VISIBLE : View.GONE);
        if (index < item.content.images.size()) {
            // Thumbnails use a 70 dp square.
            int size = DensityUtil.dpToPx(activity, 70.0f);
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.content.images.get(index),
                    size, size), picture, activity.defaultImage, size, size, null, 0);
        }
    }
}
