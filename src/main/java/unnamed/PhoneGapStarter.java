/*
 * Orders PhoneGap's start-up steps by posting them one at a time to its handler and blocking on
 * two latches between the posts.
 */
package unnamed;

import cn.ralrotra.client2967037.PhoneGap;

/**
 * Starts PhoneGap off the UI thread: registers the plugin; reads the splash from the server and
 * shows it when it has a picture (types 0 and 1, the only ones LayoutSetupRunnable shows); once the
 * picture has loaded, hides the splash after its delay (at once when the picture did not load); and
 * loads the page once the splash is gone.
 */
public final class PhoneGapStarter implements Runnable {

    final PhoneGap phoneGap;

    public PhoneGapStarter(PhoneGap phoneGap) {
        this.phoneGap = phoneGap;
    }

    @Override
    public final void run() {
        // Registration is posted before the blocking network call, so it is queued whatever the
        // splash outcome.
        phoneGap.handler.post(new PluginRegisterRunnable(this));
        try {
            SplashConfig config = ApiClient.getSplashConfig(phoneGap, (ActionItem) phoneGap.getIntent().getSerializableExtra("ActionItem"));
            phoneGap.splashConfig = config;
            // Any other splash type, or a failed status, goes straight on to loading the page.
            if (config.status.success && (config.splashType == 0 || config.splashType == 1)) {
                phoneGap.handler.post(new LayoutSetupRunnable(this));
                // Blocks until the icon latch is released, so the isIconLoaded check below sees
                // the finished load result.
                PhoneGap.iconLatch().await();
                phoneGap.handler.post(PhoneGap.isIconLoaded(phoneGap) ? new DelayedHideRunnable(this) : PhoneGap.hideSplashRunnable(phoneGap));
                // Holding here keeps the IntentUrlRunnable post behind the splash.
                PhoneGap.splashLatch().await();
            }
        } catch (Exception e) {
            // An interrupted wait or a failed fetch also lands here; the error is logged and
            // start-up carries on.
            ApiClient.error("PhoneGap", "splash", e);
        }
        // Posted on every path, including after an exception.
        phoneGap.handler.post(new IntentUrlRunnable(this));
    }
}
