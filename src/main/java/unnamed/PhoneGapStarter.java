package unnamed;

import cn.ralrotra.client2967037.PhoneGap;

/**
 * Starts PhoneGap off the UI thread: registers the plugin; reads the splash from the server and
 * shows it; once its picture has loaded, hides it after its delay (at once when the picture did not
 * load); and loads the page once the splash is gone.
 */
public final class PhoneGapStarter implements Runnable {

    final PhoneGap phoneGap;

    public PhoneGapStarter(PhoneGap phoneGap) {
        this.phoneGap = phoneGap;
    }

    @Override
    public final void run() {
        phoneGap.handler.post(new PluginRegisterRunnable(this));
        try {
            SplashConfig config = ApiClient.getSplashConfig(phoneGap, (ActionItem) phoneGap.getIntent().getSerializableExtra("ActionItem"));
            if (config.status.success) {
                phoneGap.splashConfig = config;
                phoneGap.handler.post(new LayoutSetupRunnable(this));
                boolean picture = config.splashType == 0 || config.splashType == 1;
                if (picture) {
                    PhoneGap.iconLatch().await();
                }
                phoneGap.handler.post(picture && !PhoneGap.isIconLoaded(phoneGap) ? PhoneGap.hideSplashRunnable(phoneGap)
                        : new DelayedHideRunnable(this));
                PhoneGap.splashLatch().await();
            }
        } catch (Exception e) {
            ApiClient.error("PhoneGap", "splash", e);
        }
        phoneGap.handler.post(new IntentUrlRunnable(this));
    }
}
