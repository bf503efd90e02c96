/*
 * Supplies one gallery cell per image path. Each non-empty path gets an inflated album_item view
 * whose ImageView is sized to the activity's image dimensions and filled by the activity's image
 * loader from a URL that ApiClient builds. Views are recycled through their tag, which holds the
 * ImageView; the imageView field is only scratch state overwritten on each getView call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2967037.AlbumActivity;
import cn.ralrotra.client2967037.R;

public final class AlbumAdapter extends BaseAdapter {

    private Context context;
    private String[] paths;
    private LayoutInflater inflater;
    private ImageView imageView;
    private AlbumActivity activity;

    public AlbumAdapter(AlbumActivity activity, Context context, String[] paths) {
        this.activity = activity;
        this.context = context;
        this.paths = paths;
        this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.paths.length;
    }

    public Object getItem(int position) {
        return this.paths;
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * For example, with paths {"a.jpg", ""} getCount is 2: position 0 gets a loaded image cell and
     * position 1 a blank View, and because that blank View has no tag it is never reused for an
     * image cell.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        String path = this.paths[position];
        // An empty path skips inflating and loading, and gets an empty view without a tag.
        if (!path.equals("")) {
            if (view == null || view.getTag() == null) {
                view = this.inflater.inflate(R.layout.album_item, null);
                this.imageView = view.findViewById(R.id.image);
                view.setTag(this.imageView);
            }
            else {
                this.imageView = (ImageView)view.getTag();
            }

            // The layout size is set before loading so that the cell matches the width and height
            // passed to both getImageUrl and loadImage.
            this.imageView.getLayoutParams().width = this.activity.imageWidth;
            this.imageView.getLayoutParams().height = this.activity.imageHeight;
            this.activity.imageLoader.loadImage(this.context, ApiClient.getImageUrl(this.context, path, this.activity.imageWidth, this.activity.imageHeight), this.imageView, this.activity.defaultImage, this.activity.imageWidth, this.activity.imageHeight, null, 0);
        }
        else {
            view = new View(this.context);
        }
        return view;
    }
}
