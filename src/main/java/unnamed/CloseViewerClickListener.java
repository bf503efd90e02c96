package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.ImageViewerActivity;

public final class CloseViewerClickListener implements View.OnClickListener {

	private ImageViewerActivity activity;// 调用此类的类

	/**
	 * Instantiates a new close viewer click listener.
	 *
	 * @param activity
	 *            the activity
	 */
	public CloseViewerClickListener(final ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// Closes the viewer, returning to the activity beneath it.
		this.activity.finish();
	}

}
