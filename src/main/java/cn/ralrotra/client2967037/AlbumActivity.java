/*
 * Shows a set of pictures through an AlbumView built over this activity. AlbumView and the adapter
 * reach the activity's private paths, gallery, counter view and adapter through the static setters
 * and getters, so the gallery has to be set through them before setupAlbum runs.
 */
package cn.ralrotra.client2967037;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumView;

/**
 * The pictures of the "piclist" extra full-screen, one at a time, swiped sideways, with an "n/N"
 * counter (AlbumView). The sliding layout beneath takes gestures only on the first picture.
 */
public class AlbumActivity extends BaseActivity {

    /**
     * This imageWidth hides BaseActivity's public imageWidth; code that holds this activity as a
     * BaseActivity reads that field, not this one.
     */
    public int imageWidth;
    public int imageHeight;
    private String[] paths;
    private Gallery gallery;
    private TextView counterView;
    private AlbumAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pictures take the whole screen; BaseActivity.onCreate sets screenWidth and screenHeight,
        // so they are read only after the super call.
        imageWidth = screenWidth;
        imageHeight = screenHeight;
        show(new AlbumView(this, this));
    }

    /** Opens the album at its first picture; the two arguments, null from AlbumView, are kept for the call's shape. */
    public void setupAlbum(Object first, Object second) {
        // The gallery comes from setGallery; until it is set this throws a NullPointerException.
        gallery.setSelection(0);
    }

    public static void setPaths(AlbumActivity activity, String[] paths) {
        activity.paths = paths;
    }

    public static String[] getPaths(AlbumActivity activity) {
        return activity.paths;
    }

    public static void setGallery(AlbumActivity activity, Gallery gallery) {
        activity.gallery = gallery;
    }

    public static Gallery getGallery(AlbumActivity activity) {
        return activity.gallery;
    }

    public static void setCounterView(AlbumActivity activity, TextView counterView) {
        activity.counterView = counterView;
    }

    public static TextView getCounterView(AlbumActivity activity) {
        return activity.counterView;
    }

    public static void setAdapter(AlbumActivity activity, AlbumAdapter adapter) {
        activity.adapter = adapter;
    }

    public static AlbumAdapter getAdapter(AlbumActivity activity) {
        return activity.adapter;
    }
}
