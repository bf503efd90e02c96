/*
 * Click handler that returns from the image viewer to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2967037.main;

final class OpenMainClickListener implements View.OnClickListener {

	private ViewerListAdapter adapter;

	OpenMainClickListener(final ViewerListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(this.adapter.context, main.class);
		// With SINGLE_TOP, CLEAR_TOP finishes the activities above an existing main instance and
		// delivers the intent to it through onNewIntent instead of creating a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.context.startActivity(intent);
	}
}
