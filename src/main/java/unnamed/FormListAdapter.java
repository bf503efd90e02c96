/*
 * List adapter that turns FormEntry objects into rows with a title and a square thumbnail. The
 * list recycles rows, and each bind reloads the image through the activity's image loader.
 */
package unnamed;

import java.util.ArrayList;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.view.CListFullView;

/**
 * Rows of a content list: each entry's picture and title.
 */
public class FormListAdapter extends BaseAdapter {

    /**
     * Every element must be a FormEntry, since getView casts it.
     */
    public ArrayList items;
    private BaseActivity activity;
    private LayoutInflater inflater;

    public FormListAdapter(CListFullView view, Activity activity, LayoutInflater inflater, ArrayList items) {
        // The activity must be a BaseActivity or the cast fails, and the inflater is taken from
        // that activity.
        this((BaseActivity) activity, items);
    }

    FormListAdapter(BaseActivity activity, ArrayList items) {
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as it is; only a null one is inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.clist_item, parent, false);
        }
        FormEntry entry = (FormEntry) items.get(position);
        ((TextView) view.findViewById(R.id.clist_title)).setText(entry.title);
        // 64 dp is turned into pixels and used as both the requested and the loaded image size.
        int size = DensityUtil.dpToPx(activity, 64);
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, entry.image, size, size),
                (ImageView) view.findViewById(R.id.clist_image), activity.defaultImage, size, size, null, 0);
        return view;
    }
}
