/*
 * Reads the "SourceID" extra, sizes a square ImageView from the screen width and asks ImageLoader
 * to fill it from ApiClient's URL for that id and size. The id stays in a field so the click
 * listener, which is handed this activity, can read it back through getSourceId.
 */
package cn.ralrotra.client2967037;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.OpenViewerClickListener;

/**
 * The picture of the "SourceID" extra in a dialog; a tap on it opens the full viewer.
 */
public class ImageViewDialogActivity extends Activity {

    private String sourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceId = getIntent().getStringExtra("SourceID");
        // Integer math: a 1080-pixel-wide screen gives 1080 * 2 / 3 = 720, used for the view's
        // width, its height and the size asked for in the URL.
        int size = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        ImageView image = new ImageView(this);
        setContentView(image, new ViewGroup.LayoutParams(size, size));
        new ImageLoader().loadImage(this, ApiClient.getImageUrl(this, sourceId, size, size), image, size, size, null, 0);
        image.setOnClickListener(new OpenViewerClickListener(this));
    }

    public static String getSourceId(ImageViewDialogActivity activity) {
        return activity.sourceId;
    }
}
