package unnamed;

import java.util.ArrayList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.view.WeShopMessageLastListView;

/**
 * Rows of the conversation list: the other user's avatar and name, the last message and its time.
 */
public final class MessageListAdapter extends BaseAdapter {

    private BaseActivity activity;
    private ImageLoader imageLoader;
    private ArrayList items;
    private int avatarSize;

    public MessageListAdapter(WeShopMessageLastListView view, BaseActivity activity, ImageLoader imageLoader, ArrayList items) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.items = items;
        this.avatarSize = DensityUtil.dpToPx(activity, 48.0F);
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

    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.weshop_message_last_item, parent, false);
        }
        MessageItem item = (MessageItem) items.get(position);
        ((TextView) convertView.findViewById(R.id.nickname)).setText(item.nickname);
        ((TextView) convertView.findViewById(R.id.message_text)).setText(item.content);
        ((TextView) convertView.findViewById(R.id.sendTime)).setText(item.sendTime);
        imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.avatarUrl, avatarSize, avatarSize),
                (ImageView) convertView.findViewById(R.id.avatar), activity.defaultImage, avatarSize, avatarSize, null, 0);
        return convertView;
    }
}
