package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import cn.ralrotra.client2967037.R;

/**
 * Loads pictures by URL off the UI thread into image views, showing the default image meanwhile.
 * A view that was given another URL since keeps that one.
 */
public final class ImageLoader {

    private final ExecutorService executor = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    });
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(64);

    /** defaultImage, when a Bitmap, shows until the picture arrives. */
    public void loadImage(final Context context, final String url, final ImageView view, Object defaultImage,
            int width, int height, Object callback, int flag) {
        view.setTag(R.id.image_url, url);
        Bitmap cached = cache.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        if (defaultImage instanceof Bitmap) {
            view.setImageBitmap((Bitmap) defaultImage);
        }
        executor.execute(new Runnable() {
            public void run() {
                try {
                    final Bitmap bitmap = HttpUtil.fetchBitmap(context, url);
                    if (bitmap == null) {
                        return;
                    }
                    cache.put(url, bitmap);
                    handler.post(new Runnable() {
                        public void run() {
                            if (url.equals(view.getTag(R.id.image_url))) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    ApiClient.log("image " + url + ": " + e);
                }
            }
        });
    }

    public void loadImage(Context context, String url, ImageView view, int width, int height, Object callback, int flag) {
        loadImage(context, url, view, null, width, height, callback, flag);
    }
}
