/*
 * Adapter that shows the image viewer's action items as icon-and-title rows, reusing rows tagged
 * with a ViewerViewHolder. Only item types 100 and 105 get content. Type 100 becomes a
 * back-to-main row with OpenMainClickListener, and type 105 an execute row with
 * ExecuteTaskClickListener. Those listeners reach the activity and the context through this
 * adapter's package-visible fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2967037.ImageViewerActivity;
import cn.ralrotra.client2967037.R;

import java.util.ArrayList;

public final class ViewerListAdapter extends BaseAdapter {

	/**
	 * Package-visible so the row click listeners can reach the activity and context through the
	 * adapter.
	 */
	final ImageViewerActivity activity;
	Context context = null;
	private ArrayList items;
	private LayoutInflater inflater;

	/**
	 * Instantiates a new viewer list adapter.
	 *
	 * @param activity
	 *            the activity
	 * @param context
	 *            the context
	 * @param items
	 *            the items
	 */
	public ViewerListAdapter(final ImageViewerActivity activity, final Context context, final ArrayList items) {
		super();

		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(final int index) {
		return this.items.get(index);
	}

	@Override
	public final long getItemId(final int index) {
		// IDs are plain positions, unlike the option list, which uses action codes.
		return index;
	}

	@Override
	public final View getView(final int index, View convertView, final ViewGroup parent) {
		ViewerViewHolder holder;

		// The instanceof check makes views tagged with any other object be inflated again instead
		// of failing on the cast.
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewerViewHolder)) {
			holder = new ViewerViewHolder(this);
			convertView = this.inflater.inflate(R.layout.imageviewer_item, null);
			holder.icon = convertView.findViewById(R.id.imageviewer_item_icon);
			holder.title = convertView.findViewById(R.id.imageviewer_item_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewerViewHolder) convertView.getTag();
		}

		final ActionItem item = (ActionItem) this.items.get(index);
		switch (item.type) {
		case 100:
			holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.imageviewer_stayinhome));
			holder.title.setText(this.activity.getResources().getString(R.string.imageviewer_stayinhome));
			convertView.setOnClickListener(new OpenMainClickListener(this));
			break;
		case 105:
			holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.imageviewer_execute));
			holder.title.setText(this.activity.getResources().getString(R.string.common_execute));
			convertView.setOnClickListener(new ExecuteTaskClickListener(this));
			break;
		// For any other type, the row keeps whatever icon, title and listener it had when inflated
		// or last used.
		default:
			break;
		}

		return convertView;
	}
}
