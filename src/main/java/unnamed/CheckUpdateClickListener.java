/*
 * Starts an UpdateCheckTask on a new thread for each click, keeping the check off the UI thread;
 * repeated clicks start repeated checks.
 */
package unnamed;

import android.view.View;

/**
 * Action code 3: checks the server for a newer version.
 */
final class CheckUpdateClickListener implements View.OnClickListener {
    final OptionListAdapter adapter;

    CheckUpdateClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        new Thread(new UpdateCheckTask(this)).start();
    }
}
