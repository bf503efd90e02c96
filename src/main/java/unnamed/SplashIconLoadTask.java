/*
 * Fetches the splash picture off the UI thread and shows it on the UI thread. doInBackground
 * decodes a cached PNG named from the URL hash, or downloads, scales and caches one. onPostExecute
 * sets it on the image view, makes it tappable for splash type 0 and flags it loaded. The icon
 * latch is counted down in every case, so whatever waits on it is released even when loading
 * fails. SplashIconClickListener reads phoneGap and actions through this task.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2967037.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class SplashIconLoadTask extends AsyncTask {
	final PhoneGap phoneGap;
	private Context context;
	private ImageView imageView;
	/**
	 * Shared with the click listener, which casts its first raw element to ActionItem and opens
	 * it.
	 */
	ArrayList actions;

	public SplashIconLoadTask(PhoneGap phonegap, Context context,
			ImageView imageview, ArrayList arraylist) {
		super();
		phoneGap = phonegap;
		this.context = context;
		imageView = imageview;
		actions = arraylist;
	}

	// Loads the icon from the local cache, or downloads, scales to 60% of the screen width and caches it
	private Bitmap loadIcon(String urls[]) {
		Bitmap bitmap = null;
		try {
			String url = urls[0];
			// The same URL always gives the same name, so a second run decodes the stored file
			// instead of fetching again.
			String fileName = (new StringBuilder("ZHUI_ICONCACHE_"))
					.append(DensityUtil.hash(url)).append(".png").toString();
			if (phoneGap.getFileStreamPath(fileName).exists()) {
				bitmap = BitmapFactory.decodeFile(phoneGap.getFileStreamPath(fileName)
						.getAbsolutePath());
			} else {
				Bitmap source = HttpUtil.fetchBitmap(context, url);
				int height = source.getHeight();
				int width = source.getWidth();
				// Integer arithmetic: on a 1080 px wide display scaledWidth is 648, and a 300x150
				// source gets scaledHeight 150*648/300 = 324, which keeps the aspect ratio.
				int scaledWidth = phoneGap.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				int scaledHeight = height * scaledWidth / width;
				bitmap = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, true);
				// The unscaled source is not used after the copy exists, so its memory is released
				// here.
				source.recycle();
				java.io.FileOutputStream fileoutputstream = phoneGap.openFileOutput(fileName,
						Context.MODE_PRIVATE);
				try {
					bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 90,
							fileoutputstream);
				} finally {
					fileoutputstream.close();
				}
			}
		} catch (Exception exception) {
			// Any exception in fetching, scaling or writing the cache is printed and swallowed. If
			// it comes after the scaled bitmap exists, that bitmap is still returned and shown,
			// only uncached.
			exception.printStackTrace();
		}
		return bitmap;
	}

	@Override
	protected final Object doInBackground(Object params[]) {
		return loadIcon((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			if (phoneGap.splashConfig.splashType == 0)
				imageView.setOnClickListener(new SplashIconClickListener(this));
			PhoneGap
					.setIconLoaded(phoneGap, true);
		}
		PhoneGap.iconLatch().countDown();
	}
}
