/*
 * List adapter that shows each ShareItem as a row with an icon and a label, reusing rows through a
 * ShareItemHolder kept in each view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.ShareActivity;

import java.util.List;

public final class ShareItemAdapter extends BaseAdapter {
	private ShareActivity activity;
	private Context context;
	/**
	 * Raw list that is expected to hold only ShareItem objects, because getView casts each entry.
	 */
	private List items;
	private LayoutInflater inflater;

	public ShareItemAdapter(ShareActivity shareActivity, Context context, List list) {
		this.activity = shareActivity;
		this.context = context;
		items = list;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Row ids are the positions themselves, so an id stays tied to an entry only while the
		// list keeps its order.
		return position;
	}

	/**
	 * @see
	 * android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ShareItemHolder holder;
		// A new row is inflated and its two child views are looked up once; a recycled row reuses
		// the holder from its tag and skips the lookups.
		if (convertView == null) {
			holder = new ShareItemHolder(activity);
			convertView = inflater
					.inflate(R.layout.activity_share_item, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.ShareListItemIcon);
			holder.label = (TextView) convertView
					.findViewById(R.id.ShareListItemLabel);
			convertView.setTag(holder);
		} else {
			holder = (ShareItemHolder) convertView.getTag();
		}
		// iconRes is unboxed here, so a ShareItem with a null icon throws NullPointerException.
		holder.icon.setImageResource(((ShareItem) items.get(position)).iconRes);
		holder.label.setText(((ShareItem) items.get(position)).label);

		return convertView;
	}
}
