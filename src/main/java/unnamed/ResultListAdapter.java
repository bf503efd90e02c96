/*
 * Builds list rows for ActionItems shown in the main activity. Each row is inflated from
 * resultitem once and reused through its ResultViewHolder tag. The icon URL is rewritten for the
 * screen density and loaded by the activity's imageLoader. Under template 26, rows open through
 * ResultClickListener and may show a message count. Under other templates, rows use
 * ResultItemClickListener and the last row becomes an options entry.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2967037.MyApplication;
import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.main;

import java.util.ArrayList;

public final class ResultListAdapter extends BaseAdapter {

    Context context;
    final main activity;
    private ArrayList items;
    private LayoutInflater inflater;

    public ResultListAdapter(main activity, Context context, ArrayList items) {
        super();
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The id is simply the position.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        ActionItem item = (ActionItem) items.get(i);

        ResultViewHolder viewHolder;
        // A recycled view is reused only if its tag is a ResultViewHolder; a null view or one with
        // another tag is inflated fresh.
        if (view == null || view.getTag() == null || !(view.getTag() instanceof ResultViewHolder)) {
            viewHolder = new ResultViewHolder(this);
            view = inflater.inflate(R.layout.resultitem, null);
            View CellBottomLine = view.findViewById(R.id.CellBottomLine);
            viewHolder.icon = view.findViewById(R.id.icon);
            viewHolder.title = view.findViewById(R.id.title);
            viewHolder.messageNum = view.findViewById(R.id.message_num);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ResultViewHolder) view.getTag();
        }

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        String thisIcon = item.icon;
        // The 32x32 in an icon name is swapped by density: 0.75 gives 48x48, 1 gives 64x64, 1.5
        // gives 96x96 and 2 gives 128x128. Any other density, such as 3, falls back to 64x64, and
        // an icon without 32x32 stays unchanged.
        if (dm.density == 0.75) {
            thisIcon = thisIcon.replace("32x32", "48x48");
        } else if (dm.density == 1) {
            thisIcon = thisIcon.replace("32x32", "64x64");
        } else if (dm.density == 1.5) {
            thisIcon = thisIcon.replace("32x32", "96x96");
        } else if (dm.density == 2) {
            thisIcon = thisIcon.replace("32x32", "128x128");
        } else {
            thisIcon = thisIcon.replace("32x32", "64x64");
        }

        viewHolder.title.setText(item.title);

        if (MyApplication.templateId != 26) {
            // Outside template 26 the last row is the options entry. Its item's icon and title are
            // replaced by a fixed drawable and the options string, and a click opens
            // OptionListActivity instead of the item.
            if (i != items.size() - 1) {
                activity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, thisIcon, 0, 0), viewHolder.icon, null, 0, 0, null, 0);
                view.setOnClickListener(new ResultItemClickListener(this, item));
            } else {
                viewHolder.icon.setImageResource(2130837617);
                viewHolder.title.setText(activity.getResources().getString(R.string.options));
                view.setOnClickListener(new OptionClickListener(this));
            }
        } else {
            activity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, thisIcon, 0, 0), viewHolder.icon, null, 0, 0, null, 0);
            // The badge shows only when the activity allows it, the type is 250 and the count is
            // positive. Otherwise it is hidden, so a reused row doesn't keep an old badge.
            if (main.isMessageCountShown(activity) && item.type == 250 && MyApplication.messageCount > 0) {
                viewHolder.messageNum.setVisibility(View.VISIBLE);
                viewHolder.messageNum.setText(MyApplication.messageCount + "");
            } else {
                viewHolder.messageNum.setVisibility(View.GONE);
            }
            view.setOnClickListener(new ResultClickListener(this, item));
        }
        return view;
    }
}
