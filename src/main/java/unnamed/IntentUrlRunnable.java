/*
 * Opens the URL passed in the url extra of the intent that launched the PhoneGap activity, read at
 * the moment the runnable runs.
 */
package unnamed;

import cn.ralrotra.client2967037.PhoneGap;

final class IntentUrlRunnable implements Runnable {
	private PhoneGapStarter starter;

	IntentUrlRunnable(PhoneGapStarter starter) {
		this.starter = starter;
	}

	@Override
	public final void run() {
		String url = starter.phoneGap.getIntent().getStringExtra("url");
		PhoneGap.openUrl(starter.phoneGap, url);
	}
}
