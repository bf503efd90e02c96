/*
 * Runnable that, when run, passes the stored application and false to
 * MyApplication.setInitializing, so posting it defers clearing that flag until it executes.
 */
package unnamed;

import cn.ralrotra.client2967037.MyApplication;

public final class ApplicationInitTask implements Runnable {
    private MyApplication application;

    public ApplicationInitTask(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {
        MyApplication.setInitializing(this.application, false);
    }
}
