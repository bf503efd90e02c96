/*
 * Base for paged lists. Subclasses build each row in getItemView, and getView wraps it so that
 * showing the last row triggers loadMore on the host.
 */
package unnamed;

import java.util.ArrayList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2967037.BaseActivity;

/**
 * A list adapter whose rows come from getItemView; showing the last row asks the host for more.
 */
public abstract class BaseListAdapter extends BaseAdapter {

    private AdapterHost host;

    public BaseListAdapter(BaseActivity activity, AdapterHost host, ArrayList list) {
        this.host = host;
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // True on every bind of the last position, recycled binds included. With 20 rows, binding
        // position 19 calls loadMore, which can therefore be called more than once for the same
        // page.
        if (position == getCount() - 1) {
            host.loadMore();
        }
        return getItemView(position, convertView, parent);
    }
}
