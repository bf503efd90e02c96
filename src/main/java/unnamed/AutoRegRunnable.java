/*
 * Runnable that starts an AutoRegTask for the activity of the StartUpRunnable it holds.
 */
package unnamed;

final class AutoRegRunnable implements Runnable {
    private StartUpRunnable startUp;

    AutoRegRunnable(StartUpRunnable startUp) {
        this.startUp = startUp;
    }

    @Override
    public final void run() {
        // A new task is created on every run, since an AsyncTask instance can be executed only
        // once.
        new AutoRegTask(startUp.activity).execute();
    }
}
