package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import cn.ralrotra.client2967037.main;

/**
 * Loads a background picture into a view.
 */
public final class ImageLoadTask extends AsyncTask {

    private main activity;
    private View view;
    private String url;

    public ImageLoadTask(main activity, View view, String url) {
        this.activity = activity;
        this.view = view;
        this.url = url;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        try {
            return HttpUtil.fetchBitmap(activity, ApiClient.getImageUrl(activity, url, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object bitmap) {
        if (bitmap != null) {
            view.setBackground(new BitmapDrawable(activity.getResources(), (Bitmap) bitmap));
        }
    }
}
