/*
 * Works like SplashIconLoadTask but for the start screen. loadIcon runs in doInBackground and
 * reads an APP_ICONCACHE_ file from app-private storage, or downloads, scales and writes one.
 * onPostExecute, on the UI thread, shows the result. A tap listener is attached only for clickMode
 * 0 and reaches activity and items through this task. main's latch is counted down whatever the
 * result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2967037.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Shows the start-screen icon from a file cache or the network, and counts down the start-up latch
 * whether or not loading worked.
 */
public final class StartIconLoadTask extends AsyncTask {

    /**
     * Package-visible because StartIconClickListener reaches the activity and the items through
     * this task.
     */
    final main activity;
    ArrayList items;
    private Context context;
    private ImageView imageView;

    @Override
    protected final Object doInBackground(Object[] os) {
        // execute's varargs arrive as an Object[] that is really the String[] passed in;
        // StartUpUiRunnable passes exactly one URL.
        return loadIcon((String[]) os);
    }

    @Override
    protected final void onPostExecute(Object o) {
        Bitmap bitmap = (Bitmap) o;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            // The icon is clickable only when the start item's clickMode is 0.
            if (main.getContent(activity).startItem.clickMode == 0) {
                imageView.setOnClickListener(new StartIconClickListener(this));
            }
            // Only a decoded bitmap marks the icon loaded; a null result leaves the flag as it
            // was.
            main.setIconLoaded(activity, true);
        }
        main.getLatch().countDown();
    }

    public StartIconLoadTask(main activity, Context context, ImageView imageView, ArrayList items) {
        super();
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    /**
     * Only the first URL is used. The cache name comes from the URL hash, so a repeated URL reuses
     * the stored PNG instead of fetching.
     */
    private Bitmap loadIcon(String... url) {
        int width = 0;
        int height = 0;
        Bitmap bitmap = null;
        try {
            String shortUrl = url[0];

            String icondatafilename = "APP_ICONCACHE_" + DensityUtil.hash(shortUrl) + ".png";
            // getFileStreamPath points into the app's private files directory, the same place
            // openFileOutput writes below, so the lookup finds what an earlier run cached.
            if (activity.getFileStreamPath(icondatafilename).exists()) {
                bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(icondatafilename).getAbsolutePath());
            } else {
                Bitmap source = HttpUtil.fetchBitmap(context, shortUrl);

                height = source.getHeight();
                width = source.getWidth();
                // scale to 60% of the screen width, keeping the aspect ratio
                int scaledWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                // On a 720 px wide screen scaledWidth is 432, so a 200x100 source becomes 432x216.
                bitmap = Bitmap.createScaledBitmap(source, scaledWidth, height * scaledWidth / width, true);
                // The unscaled source is not used after scaling, so it is recycled at once.
                source.recycle();
                FileOutputStream out = activity.openFileOutput(icondatafilename, Context.MODE_PRIVATE);
                try {
                    // PNG is lossless and ignores the quality argument, so 90 does not change the
                    // stored image.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                } finally {
                    // Closed in finally so the stream is released even when compress throws.
                    out.close();
                }
            }
        } catch (Exception e) {
            // The error is printed and whatever bitmap exists is returned: null if the fetch
            // failed, the scaled copy if only writing the cache did.
            e.printStackTrace();
        }
        return bitmap;
    }
}
