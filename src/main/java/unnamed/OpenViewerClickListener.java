/*
 * Click handler that opens the full ImageViewerActivity for the dialog's source and then closes
 * the dialog activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2967037.ImageViewDialogActivity;
import cn.ralrotra.client2967037.ImageViewerActivity;

public final class OpenViewerClickListener implements View.OnClickListener {

	private ImageViewDialogActivity activity;// 调用此类的类

	/**
	 * Instantiates a new open viewer click listener.
	 *
	 * @param activity
	 *            the activity
	 */
	public OpenViewerClickListener(final ImageViewDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(this.activity, ImageViewerActivity.class);
		// The source ID travels as the "SourceID" extra, so the viewer must read it under exactly
		// that key.
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
		this.activity.startActivity(intent);
		// Finishing after starting the viewer keeps the dialog from remaining in the back stack
		// behind it.
		this.activity.finish();
	}

}
