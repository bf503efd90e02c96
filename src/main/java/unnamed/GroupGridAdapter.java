/*
 * Adapter that turns each action group into a fresh icon-and-title grid cell for the home
 * activity.
 */
package unnamed;

import java.util.List;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.MyGridImageTextItem;
import cn.ralrotra.client2967037.main;

/**
 * The home page's action groups as the cells of its group grid.
 */
public final class GroupGridAdapter extends BaseAdapter {
    private main activity;
    private List<ActionGroup> groups;

    public GroupGridAdapter(main activity, List<ActionGroup> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    public final int getCount() {
        return groups.size();
    }

    public final Object getItem(int position) {
        return groups.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    /**
     * A new cell is built on every call, and convertView is not reused. Icons cycle through seven
     * drawables by position, so position 9 asks for "icon_menu2".
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        return new MyGridImageTextItem(activity, DensityUtil.getDrawableId(activity, "icon_menu" + position % 7),
                groups.get(position).title);
    }
}
