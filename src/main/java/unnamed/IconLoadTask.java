/*
 * Loads a page icon off the UI thread and shows it in an ImageView of the HtmlModeActivity.
 * doInBackground reads the icon from a file cache in app-private storage. On a miss, it downloads
 * the icon, scales it to 60% of the screen width and writes the scaled PNG to the cache.
 * onPostExecute shows the bitmap and adds a click handler when iconMode is 0. It counts down the
 * activity's icon latch in every case, so waiters are released even when loading fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2967037.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
    final HtmlModeActivity activity;
    private Context context = null;
    private ImageView imageView;
    ArrayList items;

    @Override
    protected final Object doInBackground(final Object... params) {
        return this.loadIcon((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        final Bitmap icon = (Bitmap) result;

        // A null result means the load failed; the image view is left untouched and the icon is
        // not marked as shown.
        if (icon != null) {
            this.imageView.setImageBitmap(icon);
            if (this.activity.pageSettings.iconMode == 0) {
                this.imageView.setOnClickListener(new IconClickListener(this));
            }
            HtmlModeActivity.setIconShown(this.activity, true);
        }
        // Placed outside the null check so the latch is released on failure too.
        HtmlModeActivity.getIconLatch().countDown();
    }

    /**
     * Instantiates a new icon load task.
     *
     * @param activity
     *            the activity
     * @param context
     *            the context
     * @param imageView
     *            the image view
     * @param items
     *            the items
     */
    public IconLoadTask(final HtmlModeActivity activity, final Context context, final ImageView imageView, final ArrayList items) {
        super();

        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    /**
     * Loads the icon from the file cache, or downloads, scales and caches it.
     *
     * @param iconUrls <p>should contains only one url</p>
     */
    private Bitmap loadIcon(final String... iconUrls) {
        Bitmap bmShow = null;
        try {
            // Only the first URL is used. An empty array throws here, is caught below, and yields
            // null.
            final String iconUrl = iconUrls[0];

            // The cache file name is built from a hash of the URL, so each distinct URL maps to
            // its own file and a later load of the same URL skips the download.
            final String savedFileName = "ZHUI_ICONCACHE_" + DensityUtil.hash(iconUrl) + ".png";
            if (this.activity.getFileStreamPath(savedFileName).exists()) {
                bmShow = BitmapFactory.decodeFile(this.activity.getFileStreamPath(savedFileName).getAbsolutePath());
            } else {
                final Bitmap HtmlICon = HttpUtil.fetchBitmap(this.context, iconUrl);

                final int lHeight = HtmlICon.getHeight();
                final int lWidth = HtmlICon.getWidth();

                final int AppUse = 60;// percent of the screen width
                // Multiplying before dividing keeps integer precision; for example a 1080 px wide
                // display gives 1080 * 60 / 100 = 648 px.
                final int targetWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth() * AppUse / 100;

                // The height keeps the source aspect ratio; for example a 200x100 icon at a 648 px
                // target becomes 648 * 100 / 200 = 324 px high. If the fetch yields null, the
                // getHeight call above throws, and the catch returns null.
                bmShow = Bitmap.createScaledBitmap(HtmlICon, targetWidth, targetWidth * lHeight / lWidth, true);
                HtmlICon.recycle();

                final FileOutputStream os = this.activity.openFileOutput(savedFileName, Context.MODE_PRIVATE);
                // PNG is lossless, so the quality argument 90 does not change the output.
                bmShow.compress(Bitmap.CompressFormat.PNG, 90, os);
                os.close();

            }

        } catch (Exception e) {
            // A failure returns whatever bmShow holds at that point: null if it came before
            // scaling, or the scaled bitmap if only the cache write failed.
            e.printStackTrace();
        }
        return bmShow;
    }
}
