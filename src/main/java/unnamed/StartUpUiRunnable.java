/*
 * Runs on the UI thread for StartUpRunnable. It finds the splash image view and starts a
 * StartIconLoadTask with the start item's actions and the icon URL from ApiClient.getImageUrl.
 * With no content, or an empty icon name, no task starts, so nothing here counts the latch down.
 */
package unnamed;

import android.widget.ImageView;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.main;

/**
 * The UI part of start-up: loads the start screen's icon, when the last home page named one; the
 * icon task counts the latch down.
 */
final class StartUpUiRunnable implements Runnable {
    private StartUpRunnable startUp;

    StartUpUiRunnable(StartUpRunnable startUp) {
        this.startUp = startUp;
    }

    @Override
    public final void run() {
        main activity = startUp.activity;
        MainPage content = main.getContent(activity);
        if (content != null && !content.startItem.icon.equals("")) {
            ImageView icon = activity.findViewById(R.id.splashIcon);
            new StartIconLoadTask(activity, activity, icon, content.startItem.items)
                    .execute(new String[] { ApiClient.getImageUrl(activity, content.startItem.icon, 0, 0) });
        }
    }
}
