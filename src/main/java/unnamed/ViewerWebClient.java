/*
 * WebViewClient for the image viewer that reports page-load errors as a long toast with the error
 * text, and otherwise keeps the default page handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client2967037.ImageViewerActivity;
import cn.ralrotra.client2967037.R;

public final class ViewerWebClient extends WebViewClient {

	private ImageViewerActivity activity;// 调用此类的类

	/**
	 * Instantiates a new viewer web client.
	 *
	 * @param activity
	 *            the activity
	 */
	public ViewerWebClient(final ImageViewerActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public final void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
		// The toast text is the common_error string, a colon and WebView's own description of the
		// failure.
		Toast.makeText(this.activity, this.activity.getString(R.string.common_error) + ": " + description, Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		super.onPageFinished(view, url);
	}
}
