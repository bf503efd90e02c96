/*
 * Sizes the card's picture from BaseActivity's screenWidth, then hands itself to MapCardLayout.
 * The card's views are stored and read through the static setters and getters, which take the
 * activity. loadCard reads the "mapitem" extra and posts MapCardUpdater, so the update runs on a
 * later turn of the message loop, after the work under way finishes.
 */
package cn.ralrotra.client2967037;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardLayout;
import unnamed.MapCardUpdater;
import unnamed.MapItem;

/**
 * The card of a place on a map ("mapitem"): its picture, name, price, date and phone; tapping the
 * phone dials it.
 */
public class MapCardActivity extends BaseActivity {

    /**
     * Null until loadCard runs; getCard returns it as it is.
     */
    private MapItem card;
    private int imageWidth;
    private int imageHeight;
    private ImageView imageView;
    private TextView nameView;
    private TextView priceView;
    private TextView dateView;
    private TextView phoneView;
    private RelativeLayout phoneLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageWidth = screenWidth;
        // A 4:3 picture: a 720-pixel screen gives 720 * 3 / 4 = 540 pixels high, with integer
        // division dropping any fraction.
        imageHeight = screenWidth * 3 / 4;
        setContentView(new MapCardLayout(this, this));
    }

    /** Shows the card the screen was opened with. */
    public static void loadCard(MapCardActivity activity) {
        // The cast needs the extra to hold a MapItem; a missing extra leaves card null.
        activity.card = (MapItem) activity.getIntent().getSerializableExtra("mapitem");
        // A new Handler binds to the calling thread's looper, so the caller must be on a thread
        // that has one, such as the main thread.
        new Handler().post(new MapCardUpdater(activity));
    }

    public static MapItem getCard(MapCardActivity activity) {
        return activity.card;
    }

    public static int getImageWidth(MapCardActivity activity) {
        return activity.imageWidth;
    }

    public static int getImageHeight(MapCardActivity activity) {
        return activity.imageHeight;
    }

    public static ImageView getImageView(MapCardActivity activity) {
        return activity.imageView;
    }

    public static void setImageView(MapCardActivity activity, ImageView view) {
        activity.imageView = view;
    }

    public static TextView getNameView(MapCardActivity activity) {
        return activity.nameView;
    }

    public static void setNameView(MapCardActivity activity, TextView view) {
        activity.nameView = view;
    }

    public static TextView getPriceView(MapCardActivity activity) {
        return activity.priceView;
    }

    public static void setPriceView(MapCardActivity activity, TextView view) {
        activity.priceView = view;
    }

    public static TextView getDateView(MapCardActivity activity) {
        return activity.dateView;
    }

    public static void setDateView(MapCardActivity activity, TextView view) {
        activity.dateView = view;
    }

    public static TextView getPhoneView(MapCardActivity activity) {
        return activity.phoneView;
    }

    public static void setPhoneView(MapCardActivity activity, TextView view) {
        activity.phoneView = view;
    }

    public static RelativeLayout getPhoneLayout(MapCardActivity activity) {
        return activity.phoneLayout;
    }

    public static void setPhoneLayout(MapCardActivity activity, RelativeLayout layout) {
        activity.phoneLayout = layout;
    }
}
