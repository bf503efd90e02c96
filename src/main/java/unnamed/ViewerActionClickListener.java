package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.ImageViewerActivity;

public final class ViewerActionClickListener implements View.OnClickListener {

	private ImageViewerActivity activity;

	/**
	 * Instantiates a new viewer action click listener.
	 *
	 * @param activity
	 *            the activity
	 */
	public ViewerActionClickListener(final ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// The click delegates entirely to the viewer's controls; nothing else changes here.
		this.activity.controls.toggle();
	}
}
