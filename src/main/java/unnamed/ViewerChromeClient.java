/*
 * Chrome client that forwards the image viewer page's load progress to the activity's window
 * progress indicator.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2967037.ImageViewerActivity;

public final class ViewerChromeClient extends WebChromeClient {

	private ImageViewerActivity activity;// 调用此类的类

	/**
	 * Instantiates a new viewer chrome client.
	 *
	 * @param activity
	 *            the activity
	 */
	public ViewerChromeClient(final ImageViewerActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(final WebView view, final int newProgress) {
		// WebView reports progress from 0 to 100, while Activity.setProgress expects 0 to 10000;
		// for example 50 becomes 5000.
		this.activity.setProgress(newProgress * 100);
	}
}
