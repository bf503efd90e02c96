/*
 * Adapter behind the chat history ListView. It reads ChatMessage items from a shared list that
 * HistoryRefreshRunnable and MessageAddedRunnable change. Real messages use one of two layouts,
 * chosen by isSelf, and keep their views in a MessageViewHolder stored as the tag. A message with
 * id 0 is drawn as a load-more row whose click starts the next history page. Avatar and image
 * click listeners are built anew on each bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class MessageAdapter extends BaseAdapter {
    //自己发出的消息类型ID
    private int itemTypeSelf = 0;
    //别人发来的消息类型ID
    private int itemTypeOther = 1;

    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Holds the reference it is given, which is the list view's own message list, so callers
     * change that list and then call notifyDataSetChanged.
     */
    ArrayList messages;
    //头像大小
    private int avatarSize;

    final WeShopMessageHistroyListView listView;

    public MessageAdapter(WeShopMessageHistroyListView l, BaseActivity activity, ArrayList messages) {
        this.listView = l;
        this.activity = activity;
        this.messages = messages;
        inflater = LayoutInflater.from(activity);
        // 48 dp converted to pixels, used as both the requested width and the requested height of
        // each avatar.
        avatarSize = DensityUtil.dpToPx(activity, 48.0F);
    }

    public final int getCount() {
        return messages.size();
    }

    public final Object getItem(int position) {
        return messages.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    /**
     * Two view types let the ListView hand back only convert views inflated for the same side's
     * layout.
     */
    public final int getItemViewType(int position) {
        ChatMessage message = (ChatMessage) messages.get(position);
        if (message.isSelf) {
            return itemTypeSelf;
        } else {
            return itemTypeOther;
        }
    }

    //返回类型总数
    public final int getViewTypeCount() {
        return 2;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        //ViewHolder保存条目中各控件的引用
        MessageViewHolder holder = null;
        //获取当前内容并渲染界面
        ChatMessage message = (ChatMessage) messages.get(position);
        // Id 0 marks the placeholder that HistoryRefreshRunnable puts on top when more pages
        // remain; every other id is drawn as a chat row.
        if (message.id != 0L) {
            // A recycled placeholder view has no tag, so it is not reused here and a full message
            // layout is inflated instead.
            if ((convertView == null) || (convertView.getTag() == null)) {
                holder = new MessageViewHolder(listView);
                //本人发的消息
                if (message.isSelf){
                    view = View.inflate(activity, 2130903164, null);
                } else {
                    view = View.inflate(activity, 2130903165, null);
                }

                holder.timeView = view.findViewById(R.id.sendTime);
                holder.avatarView = view.findViewById(R.id.avatar);
                view.findViewById(2131362261);
                holder.nameView = view.findViewById(R.id.nickname);
                holder.contentView = view.findViewById(2131362263);
                holder.imageView = view.findViewById(R.id.msgImg);
                view.setTag(holder);
            } else {
                holder = (MessageViewHolder)convertView.getTag();
                view = convertView;
            }

            //加载头像
            activity.imageLoader.loadImage(activity,
                    ApiClient.getImageUrl(activity, message.avatarUrl, avatarSize, avatarSize),
                    holder.avatarView, activity.defaultImage, avatarSize, avatarSize, null, 0);

            //头像点击事件
            holder.avatarView.setOnClickListener(
                    new AvatarClickListener(this, message));

            if ((message.nickname == null) || (message.nickname.equals("")))
                holder.nameView.setVisibility(View.GONE);
            else {
                // The nickname is capped at half the screen width so a long name cannot crowd out
                // the rest of the row.
                holder.nameView.setVisibility(View.VISIBLE);
                //昵称最多占屏幕宽度的一半
                holder.nameView.setMaxWidth((activity.screenWidth * 1) / 2);
                holder.nameView.setText(message.nickname);
            }
            holder.contentView.setText(message.content);
            // An empty sendTime is how HistoryRefreshRunnable and MessageAddedRunnable mark a
            // message within 20 minutes of its neighbour, so its time label is hidden.
            if (message.sendTime.equals("")) {
                holder.timeView.setVisibility(View.GONE);
            } else {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setText(message.sendTime);
            }

            // An imageId of 0 means the message has no image; otherwise the click listener looks
            // that id up among the list view's image items.
            if (message.imageId == 0L) {
                //没有图片时隐藏图片
                holder.imageView.setVisibility(View.GONE);
            } else {
                holder.imageView.setVisibility(View.VISIBLE);
                //为图片绑定点击事件
                holder.imageView.setOnClickListener(new MessageImageClickListener(this, message));
            }
        }
        //占位条目，显示加载更多历史消息
        else {
            // While a load runs, a recycled placeholder (a view without a holder tag) is returned as
            // is; any other row gets a new placeholder.
            if (!WeShopMessageHistroyListView.isLoading(listView) || convertView == null || convertView.getTag() != null) {
                // Each time this branch runs, a new load-more view is inflated with only the
                // spinner visible and every error and empty-state text hidden.
                convertView = inflater.inflate(2130903093, null);
                convertView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.error_title).setVisibility(View.GONE);
                convertView.findViewById(R.id.error_message).setVisibility(View.GONE);
                convertView.findViewById(R.id.error_to_refresh).setVisibility(View.GONE);
                convertView.findViewById(R.id.nothing_title).setVisibility(View.GONE);
                convertView.findViewById(R.id.nothing_message).setVisibility(View.GONE);
                convertView.findViewById(R.id.click_to_refresh).setVisibility(View.GONE);
                convertView.setOnClickListener(new EmptyItemClickListener(this));
                view = convertView;
            }
        }
        return view;
    }
}
